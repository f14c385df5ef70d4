/*
 * Wraps input streams in a WrappedInputStream whose shift comes from a single key byte. The static
 * initializer builds message by XOR-ing each character of a literal with a value that depends on
 * its position. The constructor throws CheckFailure with that message when the key is not exactly
 * one byte. getOrder reports 1 for this transformer.
 */
package welsara;

import java.io.InputStream;

final class CipherStreamFilter extends NoOpStatus implements InputStreamTransformer {
    private transient int shift;
    private static final transient String message;

    static {
        while (!CipherStreamFilter.class.getName().startsWith("liteba") && (CipherStreamFilter.class.getModifiers() & 8) != 0 && (CipherStreamFilter.class.getModifiers() & 1) == 0) {
        }
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decodeNext = length <= 1;
        String decoded;
        // Decodes the characters in place, one per pass.
        while (true) {
            if (decodeNext) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 99;
                        break;
                    case 1:
                        key = 41;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 90;
                        break;
                    case 4:
                        key = 28;
                        break;
                    case 5:
                        key = 31;
                        break;
                    default:
                        key = 88;
                        break;
                }
                // Each character is XOR-ed with 109 XOR the key picked by its index modulo 7, so
                // the key pattern repeats every seven characters.
                chars[index] = (char) (chars[index] ^ (109 ^ key));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                decoded = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
        message = decoded;
        while (CipherStreamFilter.class.getSimpleName().charAt(0) != 'C') {
        }
    }

    /**
     * When CheckFailure.tokens() returns null, the constructor returns early and skips the key
     * check, so shift keeps its default of 0.
     */
    CipherStreamFilter(byte... key) throws CheckFailure {
        CheckToken[] tokens = CheckFailure.tokens();
        if (tokens == null) {
            return;
        }
        if (key.length != 1) {
            throw new CheckFailure(message);
        } else {
            // Masking with 255 reads the byte as unsigned, so shift ranges from 1 to 256; for
            // example, a key byte of -1 gives 255 + 1 = 256.
            this.shift = (key[0] & 255) + 1;
        }
    }

    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final InputStream transform(InputStream stream) {
        // Each call wraps the given stream in a new WrappedInputStream that uses the shift fixed
        // at construction.
        return new WrappedInputStream(stream, this.shift);
    }
}
