/*
 * Decides whether a string looks like a network address: true when it holds a dot or, failing
 * that, a colon. Any CheckedError from the tests is reported to CodeBell and rethrown unchanged.
 */
package welsara;

final class AddressCheck {
   protected static transient String tokenA = "";
   protected static transient String tokenB = "";
   protected static transient String tokenC = "77498";

   private static final CheckedError unwrap(CheckedError e) {
      return e;
   }

   // dots mark an IPv4 address, colons an IPv6 one
   public static final boolean looksLikeAddress(String value) {
      int[] buffer = PermissionUtils.getBuffer();
      boolean contains;
      try {
         contains = value.contains(".");
         // A non-null buffer ends the check after the dot test, so "::1" then yields false.
         if (buffer != null) {
            return contains;
         }
         if (contains) {
            return true;
         }
      } catch (CheckedError e) {
         CodeBell.report();
         throw unwrap(e);
      }

      try {
         contains = value.contains(":");
         if (buffer != null) {
            return contains;
         }
         if (contains) {
            return true;
         }
         return false;
      } catch (CheckedError e) {
         CodeBell.report();
         throw unwrap(e);
      }
   }
}
