/*
 * Input stream wrapper that adds up the bytes passing through, but only while Markers.active()
 * returns non-null; getBytesRead reports the running total.
 */
package welsara;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class CountingInputStream extends FilterInputStream {
   private long bytesRead;

   public CountingInputStream(InputStream stream) {
      super(stream);
   }

   @Override
   public final int read() throws IOException {
      Marker[] markers = Markers.active();
      int value = this.in.read();
      // End of stream (-1) is not counted, and once the total is negative, counting stops.
      if (markers != null && value != -1 && this.bytesRead >= 0L) {
         this.bytesRead += 1L;
      }

      return value;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int count = this.in.read(buffer, offset, length);
      Marker[] markers = Markers.active();
      // Only positive results are counted, so end of stream and zero-length reads add nothing.
      if (markers != null && count > 0 && this.bytesRead >= 0L) {
         this.bytesRead += count;
      }

      return count;
   }

   public final long getBytesRead() {
      return this.bytesRead;
   }
}
