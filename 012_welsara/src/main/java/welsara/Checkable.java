/*
 * Declares one boolean check method and a flag set by two class-name checks when the interface is
 * initialized.
 */
package welsara;

interface Checkable {
   boolean initialized = initialize();

   boolean check();

   static boolean initialize() {

      // "welsara.Checkable" has 17 characters, and 17 + 831 = 848.
      while(Checkable.class.getName().length() + 831 != 848) {
         ;
      }

      while(!Checkable.class.getSimpleName().equals("Checkable") && (Checkable.class.getModifiers() & 1) == 0) {
         ;
      }

      return true;
   }
}
