/*
 * Holds only a static initializer that finishes for a 15-character simple name.
 */
package welsara;

final class NameLengthCheck {

   static {
      while(NameLengthCheck.class.getSimpleName().length() != 15) {
         ;
      }

      // Modifier 0x10 is final; the loop repeats only when both conditions hold.
      while(!NameLengthCheck.class.getName().startsWith("welsara") && (NameLengthCheck.class.getModifiers() & 0x10) != 0) {
         ;
      }

   }
}
