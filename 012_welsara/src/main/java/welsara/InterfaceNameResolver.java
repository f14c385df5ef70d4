/*
 * Produces a readable name for the first interface that a Bootstrap2 object's class declares,
 * cutting a stored prefix from its text form. The prefix is built once in the static initializer.
 * Whether the prefix is cut even when the text does not start with it depends on the shared
 * StateHolder state.
 */
package welsara;

final class InterfaceNameResolver {
   protected static transient String placeholder = "";
   protected static transient String fallback = "";
   private static final transient String prefix;

   public InterfaceNameResolver() {
   }

   @Since(
      version = "1.1"
   )
   public final String getInterfaceName(AbstractTask y) {
      // Delegates to the Bootstrap2 overload; an argument that is not a Bootstrap2 makes the cast
      // throw ClassCastException.
      return this.getInterfaceName((Bootstrap2)y);
   }

   @Since(
      version = "1.3"
   )
   public final String getInterfaceName(Bootstrap2 b) {
      // Only the first directly declared interface is used; its toString is the type name,
      // prefixed with "interface " for a plain interface, or the name with type arguments for a
      // parameterized one.
      String s = b.getClass().getGenericInterfaces()[0].toString();
      // With a nonzero state and a string lacking the prefix, the full text is returned untouched.
      if(StateHolder.getState() != 0 && !s.startsWith(prefix)) {
         return s;
      }

      // Reached when the state is zero or the text starts with the prefix; the first
      // prefix.length() characters are dropped either way, whatever they are.
      return s.substring(prefix.length());
   }

   static {
      while(!InterfaceNameResolver.class.getName().endsWith("")) {
         ;
      }

      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 60;
      // XOR-decodes the stored prefix; a string of at most one character is decoded before the length check
      boolean decodeFirst = length <= 1;
      while(decodeFirst || index < length) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 98;
            break;
         case 1:
            mask = 47;
            break;
         case 2:
            mask = 86;
            break;
         case 3:
            mask = 64;
            break;
         case 4:
            mask = 122;
            break;
         case 5:
            mask = 72;
            break;
         default:
            mask = 56;
            break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
         decodeFirst = false;
      }

      prefix = (new String(chars)).intern();

      // Shifting left by 7 multiplies by 128, so initialization completes only for a 29-character
      // name.
      while(InterfaceNameResolver.class.getName().length() << 7 != 3712) {
         ;
      }
   }
}
