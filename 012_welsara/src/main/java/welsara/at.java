/*
 * Holds three static text constants; the name checks in the static initializer pass at once
 * because "welsara.at" has length 10.
 */
package welsara;

class at {
   protected static transient String altText = "92052";
   protected static transient String defaultText = "91730";
   protected static transient String fallbackText = "64664";

   static {
      while(at.class.getName().length() << 12 != 40960) {
         ;
      }

      while(!at.class.getName().startsWith("welsar") && (at.class.getModifiers() & 1) == 0) {
         ;
      }
   }
}
