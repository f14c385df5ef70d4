/*
 * Carries a mutable index and timestamp, both starting at -1, and holds no further behavior.
 */
package welsara;

final class av {
   protected static transient String placeholderAlt = "";
   protected static transient String placeholderText = "";
   protected transient int index = -1;
   protected transient long timestamp = -1L;

   static {
      while(av.class.getName().length() << 8 != 2560) {
         ;
      }

      while(av.class.getName().length() != 10) {
         ;
      }
   }

   public av() {
   }
}
