/*
 * Holds only a static initializer that finishes once the class name starts with "wels" and ends
 * with "NameCheck".
 */
package welsara;

final class NameCheck {

   static {
      while(!NameCheck.class.getName().startsWith("wels")) {
         ;
      }

      while(!NameCheck.class.getName().endsWith("NameCheck")) {
         ;
      }

   }
}
