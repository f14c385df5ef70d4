/*
 * Decodes small binary headers into PendingRecord objects and reads variable-length integers from
 * an InputStream. decodeTimestamped and decodePrefixed each check marker or magic bytes, may
 * verify a CRC32 through crcMatches, and then build the record through readHeaderAt. Every public
 * method reads the lenient or strict flag from RuntimeFlags on entry and takes a different path
 * depending on it. Failures are reported to FaultHook.onFault and rethrown through sneakyThrow, so
 * callers can receive an IOException from methods that declare no checked exceptions.
 */
package welsara;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

final class fb extends RuntimeFlags {

    static {
        while (!"welsara.fb".endsWith("")) {
        }
        while ("fb".charAt(0) != 'f') {
        }
    }

    /*
     * Compares the index of both records.
     */
    public static boolean sameIndex(PendingRecord first, PendingRecord second) {
        // Outside strict mode the result is just the low bit of first.index, so an index of 3
        // gives true whatever second holds. In strict mode the result is true only when both
        // indexes are equal.
        boolean strict = RuntimeFlags.isStrict();
        int i = first.index;
        if (strict) {
            i = first.index == second.index ? 1 : 0;
        }
        return (i & 1) != 0;
    }

    public static PendingRecord decodeTimestamped(final byte... buffer) {
        boolean lenient = RuntimeFlags.isLenient();
        try {
            PendingRecord header;

			/* 1. Check the marker bytes at offsets 10 and 11. */
            {
                // The buffer needs at least 12 bytes. A shorter one throws
                // ArrayIndexOutOfBoundsException, which the outer catch reports and rethrows. In
                // strict mode byte 10 must equal legacyMarker[0] and byte 11 must equal
                // legacyMarker[1]. In lenient mode only byte 10 is compared, against
                // legacyMarker[0].
                int value = buffer[10];
                byte expected = PlayerItemConverter.legacyMarker[0];
                if (!lenient) {
                    if (value != expected) {
                        throw new IOException();
                    }
                    value = buffer[11];
                    expected = PlayerItemConverter.legacyMarker[1];
                }
                if (value != expected) {
                    throw new IOException();
                }
            }

			/* 2. Verify the checksum of bytes 4..9 against bytes 0..3, then read the header. */
            {
                // Lenient mode skips the checksum and reads the header at offset 4, so the header
                // overlaps the timestamp bytes. Strict mode reads the header at offset 8, inside
                // the checksummed range 4..9.
                int headerStart;
                if (!lenient) {
                    if (!crcMatches(buffer, 4, 6, 0)) {
                        throw new IOException();
                    }
                    headerStart = 8;
                } else {
                    headerStart = 4;
                }
                try {
                    // A DecodeException becomes a plain IOException here, and the outer catch
                    // calls FaultHook.onFault again.
                    header = readHeaderAt(buffer, headerStart);
                } catch (DecodeException e) {
                    FaultHook.onFault();
                    throw new IOException();
                }
            }

			/* 3. Read timestamp. */
            {
                // Bytes 4..7 are read little-endian. Lenient mode returns after the first pass, so
                // the timestamp is only buffer[4]. In strict mode, bytes 01 00 00 00 give 1, which
                // the scaling turns into (1 + 1) * 4 = 8.
                header.timestamp = 0L;
                for (int i = 0; i < 4; i++) {
                    header.timestamp |= (long) (buffer[i + 4] & 0xFF) << (i * 8);
                    if (lenient) {
                        return header;
                    }
                }
                header.timestamp = (header.timestamp + 1L) * 4L;
            }

            return header;
        } catch (Throwable pendingException) {
            FaultHook.onFault();
            throw sneakyThrow(pendingException);
        }
    }

    public static PendingRecord decodePrefixed(final byte... buffer) {
        boolean lenient = RuntimeFlags.isLenient();
        try {
			/* 1. Check magic. */
            {
                // Strict mode compares every magic byte at the start of the buffer. Lenient mode
                // only requires buffer[0] to be non-zero and then stops. An empty magic array
                // checks nothing.
                for (int i = 0; i < PlayerItemConverter.magic.length; i++) {
                    int value = buffer[i];
                    if (lenient) {
                        if (value == 0) {
                            throw new IOException();
                        }
                        break;
                    }
                    if (value != PlayerItemConverter.magic[i]) {
                        throw new IOException();
                    }
                }
            }

			/* 2. Verify the checksum of the two header bytes. */
            {
                // The CRC covers the two header bytes that follow the magic and is stored in the
                // four bytes after them. With a 4-byte magic, for example, the CRC of bytes 4 and
                // 5 is compared with bytes 6..9. Lenient mode skips this check.
                final int p = PlayerItemConverter.magic.length + 2;
                if (!lenient && !crcMatches(buffer, PlayerItemConverter.magic.length, 2, p)) {
                    throw new IOException();
                }
            }

			/* 3. Read header. */
            try {
                return readHeaderAt(buffer, PlayerItemConverter.magic.length);
            } catch (DecodeException e) {
                FaultHook.onFault();
                throw new IOException();
            }
        } catch (Throwable pendingException) {
            FaultHook.onFault();
            throw sneakyThrow(pendingException);
        }
    }

    /**
     * Strict mode reads seven-bit groups, least significant group first, for as long as bit 0x80
     * is set. It allows at most nine bytes and rejects a zero continuation byte. For example, AC
     * 02 gives 0x2C | (2 << 7) = 300. An end of stream on the first byte throws IOException, and a
     * later one throws EOFException.
     */
    public static long readVarLong(InputStream in) {
        boolean strict = RuntimeFlags.isStrict();
        long out;
        try {
            int b = in.read();
            if (strict) {
                if (b == -1)
                    throw new IOException();
                out = b & 0x7F;
            } else {
                // Outside strict mode only one byte is read and the loop runs once. If the high
                // bit is set, the byte's low seven bits are also ORed in at bit 7, so 0x81 stays
                // 0x81.
                out = b;
            }
            int count = 0;
            do {
                if ((b & 0x80) == 0)
                    break;
                count++;
                if (strict) {
                    if (count >= 9)
                        throw new IOException();
                    b = in.read();
                    if (b == -1)
                        throw new EOFException();
                } else if (count == 9) {
                    throw new EOFException();
                }
                if (b == 0)
                    throw new IOException();
                out |= (long) (b & 0x7F) << (count * 7);
            } while (strict);
        } catch (Throwable pendingException) {
            FaultHook.onFault();
            throw sneakyThrow(pendingException);
        }
        // When a FlowGuard is current, the strict flag is set to the opposite of the value read on
        // entry.
        if (FlowGuard.current() != null) {
            RuntimeFlags.setStrict(!strict);
        }
        return out;
    }

    /*
     * Compares the CRC32 of buffer[pos..pos+len) with the four little-endian bytes at target.
     */
    public static boolean crcMatches(byte[] buffer, int pos, int len, int target) {
        boolean lenient = RuntimeFlags.isLenient();
        // In lenient mode only the first pass runs, and the result is the low bit of the CRC's
        // lowest byte, whatever the buffer holds. Strict mode returns false at the first byte that
        // differs. A target too close to the end of the buffer throws
        // ArrayIndexOutOfBoundsException, which is reported and rethrown.
        final CRC32 crc32 = new CRC32();
        crc32.update(buffer, pos, len);
        final long l = crc32.getValue();
        try {
            for (int i = 0; i < 4; i++) {
                byte part = (byte) (l >>> (i * 8));
                if (lenient)
                    return (part & 1) != 0;
                if (part != buffer[target + i])
                    return false;
            }
        } catch (RuntimeException e) {
            FaultHook.onFault();
            throw e;
        }
        return true;
    }

    private static PendingRecord readHeaderAt(byte[] buffer, int pos) {
        boolean lenient = RuntimeFlags.isLenient();
        try {
            // In strict mode the byte at pos must be 0 and the unsigned byte at pos+1 must be
            // below 16, so 00 05 yields index 5. In lenient mode only the signed byte at pos is
            // tested against 16, so any negative value passes.
            int value = buffer[pos];
            if (!lenient) {
                if (value != 0) {
                    throw new DecodeException();
                }
                value = buffer[pos + 1] & 0xFF;
            }
            if (value >= 16) {
                throw new DecodeException();
            }
        } catch (RuntimeException e) {
            FaultHook.onFault();
            throw e;
        }
        PendingRecord out = new PendingRecord();
        // The index is taken as a signed byte. In lenient mode it is unchecked and can be anything
        // from -128 to 127.
        out.index = buffer[pos + 1];
        return out;
    }

    /*
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write "throw sneakyThrow(e)" so the compiler sees a throw. The cast to T is
        // erased, so a checked exception passes through unchanged and the method never returns.
        throw (T) thrown;
    }
}
