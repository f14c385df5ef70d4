/*
 * Singleton whose toString returns a string built once in the static initializer: a character
 * array is XOR-transformed position by position and the result is interned. The class also keeps a
 * separate mutable static name, which is set to null at class load and is independent of that
 * string.
 */
package welsara;

final class ff {
    protected static final ff instance;
    private static String name;
    private static final String value;

    static {
        while (ff.class.getName().length() != 11 && (ff.class.getModifiers() & 8) != 0) {
        }
        setName(null);
        char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XORed with the key 78 and a mask that repeats every seven characters.
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 52;
                    break;
                case 2:
                    mask = 16;
                    break;
                case 3:
                    mask = 77;
                    break;
                case 4:
                    mask = 65;
                    break;
                case 5:
                    mask = 126;
                    break;
                default:
                    mask = 18;
                    break;
            }
            // Each character is XORed with 78 XOR the mask for its position, so positions 0 and 7
            // use the same combined key.
            chars[index] = (char) (chars[index] ^ (78 ^ mask));
            index++;
        } while (index < chars.length);
        // Interning makes equal strings share one instance.
        value = new String(chars).intern();
        // The instance is created after value is assigned, so toString on it always sees the
        // finished string.
        instance = new ff();
        while (ff.class.getSimpleName().length() != 2) {
        }
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private ff() {
    }

    @Override
    public final String toString() {
        return value;
    }

    public static void setName(String theName) {
        ff.name = theName;
    }

    public static String getName() {
        return name;
    }
}
