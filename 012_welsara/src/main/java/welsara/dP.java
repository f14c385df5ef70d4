package welsara;

/**
 * Has no members, so loading it only runs the name checks.
 */
final class dP {
   static {
      // Spins unless the class keeps its expected name.
      while (dP.class.getSimpleName().length() << 5 != 64) {
      }

      while (dP.class.getName().charAt(5) != 'r') {
      }
   }
}
