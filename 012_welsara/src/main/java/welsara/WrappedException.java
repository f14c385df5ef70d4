/*
 * Wraps any throwable in an unchecked exception, keeping it as the cause and building the message
 * from a prefix decoded once in the static initializer plus the cause's message.
 */
package welsara;

public final class WrappedException extends RuntimeException {
   /**
    * Not named serialVersionUID, so Java serialization does not treat it as the class version.
    */
   private static final transient long versionId = 929872118275916520L;
   protected static transient String placeholder = "";
   protected static transient String fallback = "";
   private static final transient String prefix;

   public WrappedException(Throwable e) {
      // String concatenation turns a null cause message into the text "null"; a null cause throws
      // NullPointerException when its message is read.
      super(prefix + e.getMessage(), e);
   }

   static {
      while(!WrappedException.class.getSimpleName().startsWith("")) {
         ;
      }

      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 36;
      // XOR-decodes the stored prefix; a string of at most one character is decoded before the length check
      boolean decodeFirst = length <= 1;
      while(decodeFirst || index < length) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 63;
            break;
         case 1:
            mask = 118;
            break;
         case 2:
            mask = 104;
            break;
         case 3:
            mask = 47;
            break;
         case 4:
            mask = 18;
            break;
         case 5:
            mask = 19;
            break;
         default:
            mask = 113;
            break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
         decodeFirst = false;
      }

      prefix = (new String(chars)).intern();

      // Initialization finishes only for a 24-character fully qualified name.
      while(WrappedException.class.getName().length() != 24) {
         ;
      }
   }
}
