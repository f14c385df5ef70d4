package welsara;

import java.util.zip.CRC32;

final class Crc32Digest extends Digest {
   private final transient CRC32 crc = new CRC32();
   private static final transient String algorithmName;
   protected static transient String label = "";
   protected static transient String label2 = "29957";

   static {
      // Decodes the algorithm name with a rotating XOR key.
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 26;
               break;
            case 1:
               key = 113;
               break;
            case 2:
               key = 21;
               break;
            case 3:
               key = 99;
               break;
            case 4:
               key = 85;
               break;
            case 5:
               key = 13;
               break;
            default:
               key = 105;
               break;
         }
         chars[index] = (char) (chars[index] ^ (35 ^ key));
         index++;
      } while (index < chars.length);
      algorithmName = new String(chars).intern();
   }

   public Crc32Digest() {
      this.digestLength = 4;
      this.algorithm = algorithmName;
   }

   @Override
   public final void update(byte[] bytes, int offset, int length) {
      this.crc.update(bytes, offset, length);
   }

   @Override
   public final byte[] digest() {
      long value = this.crc.getValue();
      boolean disabled = Digest.isDisabled();
      byte[] result = new byte[]{(byte) ((int) value), (byte) ((int) (value >>> 8)), (byte) ((int) (value >>> 16)), (byte) ((int) (value >>> 24))};
      this.crc.reset();
      if (disabled) {
         DecodeKey.verify(new int[5]);
      }

      return result;
   }
}
