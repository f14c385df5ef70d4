/*
 * Resolves six Charset constants once, during class initialisation, from names decoded in the
 * static block, and keeps a singleton whose constructor is private. Reads happen only through the
 * static fields.
 */
package welsara;

import java.nio.charset.Charset;

// Own the shared charset instances for the plugin.
final class CharsetRegistry {

   protected static final CharsetRegistry instance;
   @ConstantMarker
   protected static final Charset charsetAlpha;
   @ConstantMarker
   protected static final Charset charsetBeta;
   @ConstantMarker
   protected static final Charset charsetDelta;
   @ConstantMarker
   protected static final Charset charsetEpsilon;
   @ConstantMarker
   protected static final Charset charsetGamma;
   @ConstantMarker
   protected static final Charset charsetZeta;

   private CharsetRegistry() {
   }

   // Decodes the charset names from two blobs of length-prefixed chunks,
   // each character XORed with the blob key and a rotating mask.
   static {
      // A top-level class lacks the static modifier bit (8), so this condition is false and the
      // loop exits immediately.
      while (CharsetRegistry.class.getName().length() != 11 && (CharsetRegistry.class.getModifiers() & 8) != 0) {}

      // The two blobs together must yield exactly six chunks. A seventh would overflow this array,
      // and fewer would leave a null slot that Charset.forName rejects.
      String[] decoded = new String[6];
      int count = 0;
      String data = "";
      int length = data.length();
      int chunkLength = 8;
      int key = 71;
      // Starting at -1 lets the increment below place the first chunk at index 0. After each
      // chunk, position lands on the next length prefix, which the increment then skips. For
      // example, a chunk of 8 covers indices 0 to 7, index 8 holds the next length, and the next
      // chunk starts at 9.
      int position = -1;
      boolean secondBlob = false;
      while (true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            // The mask cycles every seven characters. At index 9, for instance, 9 % 7 = 2 selects
            // 34, and with key 71 each character is XORed with 71 ^ 34 = 101.
            switch (index % 7) {
               case 0:
                  mask = 116;
                  break;
               case 1:
                  mask = 95;
                  break;
               case 2:
                  mask = 34;
                  break;
               case 3:
                  mask = 68;
                  break;
               case 4:
                  mask = 102;
                  break;
               case 5:
                  mask = 63;
                  break;
               default:
                  mask = 109;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);

         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if (position < length) {
            chunkLength = data.charAt(position);
            continue;
         }
         if (secondBlob) {
            break;
         }
         // The second blob restarts the same loop with its own key (92) and its own first chunk
         // length (5).
         data = "";
         length = data.length();
         chunkLength = 5;
         position = -1;
         key = 92;
         secondBlob = true;
      }

      instance = new CharsetRegistry();
      // The decoded slots are assigned to the fields out of order, so each field depends on its
      // chunk's position in the blobs.
      charsetAlpha = Charset.forName(decoded[4]);
      charsetBeta = Charset.forName(decoded[1]);
      charsetDelta = Charset.forName(decoded[2]);
      charsetEpsilon = Charset.forName(decoded[0]);
      charsetGamma = Charset.forName(decoded[3]);
      charsetZeta = Charset.forName(decoded[5]);
      // The simple name has 15 characters, and 15 + 18 = 33, so this loop ends at once.
      while (CharsetRegistry.class.getSimpleName().length() + 18 != 33) {}
   }

    protected static String stringSeed = "";
}
