/*
 * Fills ten static String fields in a static initializer, which runs once when the class is
 * loaded. The initializer works through two passes over an input string. Each pass cuts the string
 * into chunks, whose lengths are read from the data. Every chunk becomes one interned String
 * stored in a ten-slot array, in order, and the array slots are then copied to the fields.
 */
package welsara;

final class StringConstants {
   protected static transient String constant4;
   protected static transient String constant8;
   protected static transient String constant0;
   protected static transient String constant6;
   protected static transient String constant3;
   protected static transient String constant1;
   protected static transient String constant7;
   protected static transient String constant9;
   protected static transient String constant2;
   protected static transient String constant5;

   static {
      // Decodes two tables of length-prefixed chunks, each table XORed with its own key.
      String[] result = new String[10];
      int i = 0;
      String constants = "";
      int constantsLength = "".length();
      char chunkLength = 6;
      int xorKey = 68;
      int k = -1;

      while(true) {
         ++k;
         // k starts at -1 and is incremented first, so the first chunk starts at index 0; on later
         // loops the increment skips the length character just read.
         char[] constantBuffer = constants.substring(k, k + chunkLength).toCharArray();

         for(int j = 0; j < constantBuffer.length; ++j) {
            byte mask;
            switch(j % 7) {
            case 0:
               mask = 120;
               break;
            case 1:
               mask = 116;
               break;
            case 2:
               mask = 21;
               break;
            case 3:
               mask = 73;
               break;
            case 4:
               mask = 25;
               break;
            case 5:
               mask = 13;
               break;
            default:
               mask = 25;
            }

            // Each character is XORed with the pass key combined with a mask, and the mask repeats
            // every seven positions (j % 7).
            constantBuffer[j] = (char)(constantBuffer[j] ^ (xorKey ^ mask));
         }

         String c = (new String(constantBuffer)).intern();
         result[i++] = c;
         k += chunkLength;
         if (k < constantsLength) {
            // The character right after a chunk gives the length of the next chunk.
            chunkLength = constants.charAt(k);
         } else if (xorKey == 68) {
            constants = "";
            constantsLength = "".length();
            chunkLength = 8;
            xorKey = 5;
            k = -1;
         } else {
            break;
         }
      }

      constant4 = result[4];
      constant8 = result[8];
      constant0 = result[0];
      constant6 = result[6];
      constant3 = result[3];
      constant1 = result[1];
      constant7 = result[7];
      constant9 = result[9];
      constant2 = result[2];
      constant5 = result[5];
   }
}
