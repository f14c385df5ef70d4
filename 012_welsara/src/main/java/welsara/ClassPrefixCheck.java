/*
 * Holds only a flag whose initializer passes once the simple name has 16 characters (16 + 784 =
 * 800) and the full name starts with "welsara.C".
 */
package welsara;

interface ClassPrefixCheck {
   boolean initialized = initialize();

   static boolean initialize() {

      while(ClassPrefixCheck.class.getSimpleName().length() + 784 != 800) {
         ;
      }

      while(!ClassPrefixCheck.class.getName().startsWith("welsara.C")) {
         ;
      }

      return true;
   }
}
