/*
 * Holds a flag whose initializer passes once the full name has 23 characters (23 << 2 = 92) and
 * the simple name starts with 'S' (83).
 */
package welsara;

interface SimpleNameCheck {
   boolean initialized = initialize();

   static boolean initialize() {
      while(SimpleNameCheck.class.getName().length() << 2 != 92) {
         ;
      }

      while(SimpleNameCheck.class.getSimpleName().charAt(0) != 83) {
         ;
      }

      return true;
   }
}
