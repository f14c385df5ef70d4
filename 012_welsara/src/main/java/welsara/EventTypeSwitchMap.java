/*
 * Final class with one static string; its static block passes once the simple name has 18
 * characters and the full name's second character is 'e' (101).
 */
package welsara;

final class EventTypeSwitchMap {
   protected static transient String spareText = "";

   static {
      while(EventTypeSwitchMap.class.getSimpleName().length() != 18) {
         ;
      }

      while(EventTypeSwitchMap.class.getName().charAt(1) != 101) {
         ;
      }

   }
}
