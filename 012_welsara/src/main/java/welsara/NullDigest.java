package welsara;

final class NullDigest extends Digest {
   private static final transient String text;

   static {
      // Decodes the algorithm name with a rotating XOR key.
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 76;
               break;
            case 1:
               key = 85;
               break;
            case 2:
               key = 103;
               break;
            case 3:
               key = 91;
               break;
            case 4:
               key = 12;
               break;
            case 5:
               key = 89;
               break;
            default:
               key = 70;
               break;
         }
         chars[index] = (char) (chars[index] ^ (26 ^ key));
         index++;
      } while (index < chars.length);
      text = new String(chars).intern();
   }

   public NullDigest() {
      this.digestLength = 0;
      this.algorithm = text;
   }

   @Override
   public final void update(byte[] bytes, int offset, int length) {
   }

   @Override
   public final byte[] digest() {
      return new byte[0];
   }
}
