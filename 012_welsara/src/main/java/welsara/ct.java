/*
 * Stream filter that converts branch targets between relative and absolute form. It walks the
 * buffer in 4-byte groups, and each group whose top byte is 0xEB has its low 24 bits rewritten.
 * The running offset begins at the position plus 8 and advances by the number of bytes each call
 * consumes, so successive calls must see the stream in order.
 */
package welsara;

final class ct implements StreamFilter {
    /**
     * When true, the stream offset is added to each target; when false, it is subtracted.
     */
    private final transient boolean encoding;
    private transient int offset;

    static {
        while (ct.class.getName().length() << 15 != 327680) {
        }
        while (!ct.class.getName().equals("welsara.ct")) {
        }
    }

    public ct(final boolean encoding, final int position) {
        this.encoding = encoding;
        this.offset = position + 8;
    }

    // rewrites the targets of 0xEB branch instructions relative to the stream position
    @Override
    public final int filter(final byte[] buffer, final int start, final int length) {
        final int mode = BcjX86Decoder.getMode();
        // Only whole groups are scanned. For a length of 10, i takes start and start+4, 8 is
        // returned, and the last 2 bytes stay for the next call.
        final int end = start + length - 4;
        int i;
        for (i = start; i <= end; i += 4) {
            int marker;
            try {
                marker = buffer[i + 3] & 0xFF;
            } catch (RuntimeException e) {
                // reported once by each of the three enclosing handlers
                Diagnostics.report();
                Diagnostics.report();
                Diagnostics.report();
                throw rethrow(e);
            }
            // A nonzero decoder mode ends the call after the first group, returning the marker
            // minus 0xEB as the processed count.
            if (mode != 0) {
                final int processed = marker - 0xEB;
                this.offset += processed;
                return processed;
            }
            if (marker == 0xEB) {
                int source;
                try {
                    source = ((buffer[i + 2] & 0xFF) << 16 | (buffer[i + 1] & 0xFF) << 8 | (buffer[i] & 0xFF)) << 2;
                } catch (RuntimeException e) {
                    Diagnostics.report();
                    throw rethrow(e);
                }
                // For bytes 01 00 00 EB at offset 8, source is 4; encoding gives (4+8)>>>2 = 3,
                // which is written as 03 00 00.
                final int target = (this.encoding ? source + (this.offset + i - start) : source - (this.offset + i - start)) >>> 2;
                buffer[i + 2] = (byte)(target >>> 16);
                buffer[i + 1] = (byte)(target >>> 8);
                buffer[i] = (byte)target;
            }
        }
        final int processed = i - start;
        this.offset += processed;
        return processed;
    }

    private static final RuntimeException rethrow(final RuntimeException e) {
        return e;
    }
}
