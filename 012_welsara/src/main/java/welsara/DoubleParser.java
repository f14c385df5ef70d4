/*
 * Parses text into a Double and gives null instead of throwing when the text fails
 * NumberSyntax.pattern or Double.parseDouble rejects it.
 */
package welsara;

class DoubleParser extends AppendHelper {
   protected static transient String tag = "";

   @AvailableSince(
      version = "1.1"
   )
   public static final Double parseDoubleOrNull(String str) {
      Double result;
      try {
         result = NumberSyntax.pattern.matches((CharSequence)str) ? Double.valueOf(Double.parseDouble(str)) : null;
      } catch (NumberFormatException e) {
         result = null;
      }
      return result;
   }
}
