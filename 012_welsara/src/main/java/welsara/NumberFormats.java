/*
 * Builds three DecimalFormat instances in the static initializer from patterns recovered out of an
 * encoded string. formatShort and formatLong format a double with two of them. They share one
 * instance each, created once at class load.
 */
package welsara;

import java.text.DecimalFormat;

final class NumberFormats {
   protected static final transient DecimalFormat shortFormat;
   protected static final transient DecimalFormat longFormat;
   protected static final transient DecimalFormat fullFormat;
   protected static transient String spareText = "";
   protected static transient String spareText2 = "";

   public static final String formatShort(double value) {
      return shortFormat.format(value);
   }

   public static final String formatLong(double value) {
      return longFormat.format(value);
   }

   static {
      // Simple name "NumberFormats" has 13 characters and 13 << 8 is 3328, so the loop exits at
      // once.
      while(NumberFormats.class.getSimpleName().length() << 8 != 3328 && (NumberFormats.class.getModifiers() & 1) == 0) {
         ;
      }

      // decodes the three format patterns from the encoded text
      String[] patterns = new String[3];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      // The first chunk is 5 characters; each later chunk's length is the character just after the
      // previous chunk, and ++position skips that length character.
      char chunkLength = 5;
      int position = -1;

      while(true) {
         ++position;
         // The copied chunk is decoded in place, then becomes one interned pattern string.
         char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int key;
            // The key cycles through seven values by position within the chunk, restarting at 0
            // for each chunk; index 9 gives 9 % 7 = 2, so key 60.
            switch(index % 7) {
               case 0:
                  key = 27;
                  break;
               case 1:
                  key = 92;
                  break;
               case 2:
                  key = 60;
                  break;
               case 3:
                  key = 51;
                  break;
               case 4:
                  key = 116;
                  break;
               case 5:
                  key = 94;
                  break;
               default:
                  key = 43;
                  break;
            }

            // The applied mask is 75 XOR key; for index 0, 75 ^ 27 = 80, and for index 9, 75 ^ 60
            // = 119.
            chars[index] = (char)(chars[index] ^ (75 ^ key));
            ++index;
         } while(index < chars.length);

         patterns[count++] = (new String(chars)).intern();
         // Stops once the next read position reaches the end of the encoded text; otherwise the
         // character there sets the next chunk length.
         if ((position += chunkLength) >= encodedLength) {
            break;
         }

         chunkLength = encoded.charAt(position);
      }

      // Patterns are taken out of order: the second decoded pattern is short, the third is long,
      // and the first is full.
      shortFormat = new DecimalFormat(patterns[1]);
      longFormat = new DecimalFormat(patterns[2]);
      fullFormat = new DecimalFormat(patterns[0]);

      // Full name "welsara.NumberFormats" has 21 characters, and 21 + 407 = 428.
      while(NumberFormats.class.getName().length() + 407 != 428) {
         ;
      }

   }
}
