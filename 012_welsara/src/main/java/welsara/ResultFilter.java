/*
 * Filter that checks RESPONSE values against an expected string. When the state code is nonzero,
 * it records the addresses of matching responses in a shared list. The list is a
 * CopyOnWriteArrayList, so other threads can read it safely while adds happen.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class ResultFilter implements Filter {
   protected final transient String expected;
   protected final transient CopyOnWriteArrayList results;
   protected final transient StatusReportTask owner;

   ResultFilter(StatusReportTask owner, String expected, CopyOnWriteArrayList results) {
      this.owner = owner;
      this.expected = expected;
      this.results = results;
   }

   @Override
   public final boolean accepts(ServerAddress address, Category category, String value) {
      int state = DriverUrlParser.getStateCode();
      if (category == Category.RESPONSE) {
         boolean equals = value.equals(this.expected);
         // With state code 0, the match result is returned directly and no address is recorded.
         if (state == 0) {
            return equals;
         }

         if (equals && address != null) {
            this.results.add(address);
         }
      }

      return Filter.marker.check();
   }
}
