/*
 * Looks up player profiles over HTTPS and reads their JSON replies, turning a UUID into a name or
 * a name into a PlayerProfile. Both lookups follow the same path: a URL built from a decoded
 * prefix plus the caller's text, a connection given 10 second connect and read timeouts through
 * applyTimeoutsWithDefaults, a JsonMap parsed from the stream with JsonUtils, and one or two
 * string fields picked out by decoded keys. Every literal the lookups use comes from decode, which
 * reads the table unpackStrings fills during class initialisation and caches each result in
 * decodedStrings. Caught failures go to ConfigAccess.report with 1 as the first argument and
 * become null or the entry from NilUuidHolder. The dash helpers convert between the 32 and 36
 * character UUID forms.
 */
package welsara;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

/**
 * The class is final and its no-arg constructor is private, so instances come only through the
 * public marker constructor. It holds no instance state, so every method depends only on its
 * arguments, the static string tables and the network.
 */
final class ProfileFetcher {
    /**
     * Packed literals produced by unpackStrings, one per index from 0 to 7. decode reads an entry
     * only the first time its index is requested.
     */
    private static final transient String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings. Entry n stays null until a decode call first maps to
     * n, and from then on it holds the interned decoded text for every later call.
     */
    private static final transient String[] decodedStrings;
    protected static transient String emptyText = "";

    static {
        // This must run before any call to decode, because decode reads encodedStrings[n] the
        // first time each index is asked for. Both arrays are static final, so they are assigned
        // exactly once here.
        encodedStrings = unpackStrings();
        // Length 8 matches the unpacked table. The ids passed to decode in this class map to the
        // indexes 0 through 7, each one used.
        decodedStrings = new String[8];
        // Never loops: every name starts with the empty string.
        while (!ProfileFetcher.class.getName().startsWith("")) {
        }
    }

    /**
     * Private no-arg constructor. The only public way to get an instance is the marker constructor
     * below.
     */
    private ProfileFetcher() {
    }

    /**
     * The marker argument is never read. It only gives this constructor a signature distinct from
     * the private one, which it delegates to.
     */
    public ProfileFetcher(final ConstructorMarker marker) {
        this();
    }

    /**
     * Returns the name tied to a UUID, or null. If isUuid is true for the input, the method
     * returns null at once without making a request. Otherwise it returns the reply's name field
     * when that field holds a String, and every other outcome, including any thrown exception,
     * yields null.
     */
    public final String fetchNameByUuid(final String uuid) {
        if (this.isUuid(uuid)) {
            return null;
        }
        // removeDashes passes only 36-character input to StringReplacer and returns anything else
        // unchanged. Its result is appended to the URL as is.
        final String noDashes = this.removeDashes(uuid);
        try {
            // decode(-21998, 3885) uses index 2: -21998 is 0xFFFFAA12, and XOR with 0xFFFFAA10
            // gives 2. The cast throws ClassCastException if the URL opens any other connection
            // type, and the catch below reports that like any other failure.
            final HttpsURLConnection conn = (HttpsURLConnection) new URL(decode(-21998, 3885) + noDashes).openConnection();
            // If this throws, the CheckedError, built from decoded index 5 (-21995 is 0xFFFFAA15),
            // reaches the same catch and the method returns null.
            if (conn == null) {
                throw new CheckedError(decode(-21995, 5548));
            }
            // Passing 0 with mask 2 selects the 10 second default. Connect and read each wait at
            // most 10000 ms rather than the 0 given here.
            ProfileFetcher.applyTimeoutsWithDefaults(this, conn, 0, 2, null);
            // try-with-resources closes the reader, and with it the response stream, on every
            // exit, including the return inside. getInputStream throws an IOException for an HTTP
            // status of 400 or above, and that exception reaches the catch.
            try (final InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream(), CharsetRegistry.charsetAlpha)) {
                // The cast assumes a JSON object at the top level. Any other non-null parse result
                // makes the cast throw ClassCastException, while a null result is caught by the
                // next check.
                final JsonMap data = (JsonMap) JsonUtils.getParser().parse((Reader) inputStreamReader);
                // A null parse result becomes a CheckedError from decoded index 4 (-21996 is
                // 0xFFFFAA14), which ends in the catch below.
                if (data == null) {
                    throw new CheckedError(decode(-21996, 27236));
                }
                // The key is decoded index 7 (-21993 is 0xFFFFAA17). Only a String value counts: a
                // missing key, a number, an array or a JSON null all give null on the next line.
                final Object nameValue = data.get(decode(-21993, 26912));
                final String name = nameValue instanceof String ? (String) nameValue : null;
                if (name != null) {
                    // The map is handed to JsonUtils.release on this path, just before the name is
                    // returned.
                    JsonUtils.instance.release(data);
                    return name;
                }
                final StringConstants2 instance = StringConstants2.instance;
                // Reached when the field is absent or not a String. The request itself succeeded,
                // but the caller still gets null.
                return null;
            }
        }
        catch (Exception e) {
            ((ConfigAccess) GlobalState.holder.getRegistry().lookup(ConfigAccess.class)).report(1, e);
            // Every exception thrown in the block is passed to ConfigAccess.report, whether it
            // comes from URL building, I/O, a cast or parsing. The caller sees only null.
            return null;
        }
    }

    /**
     * Wraps fetchProfile and turns any profile whose isEmpty() is true into null, so callers test
     * for null instead of inspecting the result. The result of fetchProfile is dereferenced
     * directly.
     */
    public final PlayerProfile findProfile(final String name) {
        final PlayerProfile profile = this.fetchProfile(name);
        return profile.isEmpty() ? null : profile;
    }

    /**
     * Sets the same value for both the connect timeout and the read timeout. Under the
     * HttpURLConnection contract, 0 means wait without limit and a negative value throws
     * IllegalArgumentException.
     */
    private final void applyTimeouts(final HttpsURLConnection conn, final int timeoutMillis) {
        conn.setConnectTimeout(timeoutMillis);
        conn.setReadTimeout(timeoutMillis);
    }

    // Bit 2 of the mask selects the default timeout of 10 seconds.
    static final void applyTimeoutsWithDefaults(final ProfileFetcher fetcher, final HttpsURLConnection conn, int timeoutMillis, final int defaultsMask, final Object unused) {
        // Only the bit with value 2 is tested. A mask of 2 or 3 replaces the passed value with
        // 10000, while a mask of 0 or 1 keeps timeoutMillis as given, so a call with a timeout of
        // 0 and a mask of 0 would leave both timeouts at 0.
        if ((defaultsMask & 2) != 0) {
            timeoutMillis = 10000;
        }
        // The static form takes the fetcher explicitly and forwards to its private applyTimeouts.
        // The last parameter is never read.
        fetcher.applyTimeouts(conn, timeoutMillis);
    }

    /**
     * Looks up a profile by name. On success it builds a PlayerProfile from the reply's name and
     * UUID fields. If either field is missing or is not a String, or if anything throws, execution
     * falls through to NilUuidHolder.getNilEntry.
     */
    public final PlayerProfile fetchProfile(final String name) {
        try {
            // Uses decoded index 3 (-21997 is 0xFFFFAA13), a different prefix from the UUID
            // lookup. -9411 masks to 0xDB3D, so decode's even and odd keys start from 61 and 219
            // before the offset is subtracted. The name is appended as given.
            final HttpsURLConnection conn = (HttpsURLConnection) new URL(decode(-21997, -9411) + name).openConnection();
            if (conn == null) {
                throw new CheckedError(decode(-21995, 5548));
            }
            // The same 10 second connect and read timeouts as in fetchNameByUuid.
            ProfileFetcher.applyTimeoutsWithDefaults(this, conn, 0, 2, null);
            try (final InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream(), CharsetRegistry.charsetAlpha)) {
                final JsonMap data = (JsonMap) JsonUtils.getParser().parse((Reader) inputStreamReader);
                if (data == null) {
                    throw new CheckedError(decode(-21996, 27236));
                }
                // Same key, index 7, as the name lookup in fetchNameByUuid. After the first call
                // it is served from the decode cache.
                final Object nameValue = data.get(decode(-21993, 26912));
                final String profileName = (nameValue instanceof String) ? ((String) nameValue) : null;
                // The UUID field uses decoded index 1 (-21999 is 0xFFFFAA11).
                final Object uuidValue = data.get(decode(-21999, 22128));
                final String uuid = (uuidValue instanceof String) ? ((String) uuidValue) : null;
                // Both values must be Strings. Otherwise execution leaves the try block without
                // returning and reaches the nil entry below.
                if (profileName != null && uuid != null) {
                    JsonUtils.instance.release(data);
                    // The raw UUID text goes through JsonUtils.formatUuid before UUID.fromString.
                    // If fromString cannot parse the result, it throws IllegalArgumentException,
                    // which is reported below and yields the nil entry.
                    return new PlayerProfile(profileName, UUID.fromString(JsonUtils.instance.formatUuid(uuid)));
                }
                final StringConstants2 instance = StringConstants2.instance;
            }
        }
        catch (Exception e) {
            ((ConfigAccess) GlobalState.holder.getRegistry().lookup(ConfigAccess.class)).report(1, e);
        }
        // Shared fallback for missing or non-String fields and for every caught exception.
        return NilUuidHolder.getNilEntry();
    }

    // True for a version 3 UUID, with or without dashes.
    public final boolean isUuid(final String uuid) {
        // addDashes returns any input that is not 32 characters long unchanged. A 36-character
        // input is therefore checked as is, and any other length fails the length test. A null
        // input throws NullPointerException from length().
        final String dashed = this.addDashes(uuid);
        // Index 14 is the first character of the third group: 8 characters, a dash at index 8, 4
        // characters at 9 to 12, and a dash at 13. For 123e4567-e89b-32d3-a456-426614174000,
        // charAt(14) is '3' and the result is true. A UUID with '4' at that position gives false.
        return dashed.length() == 36 && dashed.charAt(14) == '3';
    }

    public final String removeDashes(final String uuidWithDashes) {
        // Only 36-character input goes to StringReplacer.replace. Every other length, including an
        // already compact 32-character string, comes back unchanged.
        return (uuidWithDashes.length() != 36) ? uuidWithDashes : StringReplacer.replace(uuidWithDashes, "", "");
    }

    public final String addDashes(final String uuidWithoutDashes) {
        // Any length other than 32 comes back unchanged, so dashed or malformed text passes
        // through. No character is checked to be hex.
        if (uuidWithoutDashes.length() != 32) {
            return uuidWithoutDashes;
        }
        // Capacity 36 holds 32 characters plus four dashes.
        final StringBuilder result = new StringBuilder(36);
        // dashCounter counts every character appended so far, groupIndex counts characters within
        // the current group, and dashEvery is the length of the current group.
        int dashCounter = 0;
        int groupIndex = 0;
        int groupNumber = 0;
        int dashEvery = 8;
        // stringBuilder always refers to result, because append returns the same builder. The
        // final toString therefore reads the whole text.
        StringBuilder stringBuilder = result;
        for (int i = 0, uuidWithoutDashesLength = uuidWithoutDashes.length(); i < uuidWithoutDashesLength; ++i) {
            final char ch = uuidWithoutDashes.charAt(i);
            ++dashCounter;
            stringBuilder = result.append(ch);
            // Worked for 32 characters: dashes follow the 8th, 12th, 16th and 20th characters.
            // After the fourth dash, groupNumber is 4 and dashEvery becomes 12, so the last group
            // ends at character 32.
            if (++groupIndex >= dashEvery) {
                groupIndex = 0;
                // At character 32, dashCounter equals 32, so no trailing dash is added and the
                // result stays 36 characters long.
                if (dashCounter < 32) {
                    result.append('-');
                }
                // Groups are 8, 4, 4, 4 and 12 characters long.
                ++groupNumber;
                // The first group closing switches the length to 4. Groups 2 and 3 keep that
                // length because neither branch fires when groupNumber is 2 or 3.
                if (groupNumber == 1) {
                    dashEvery = 4;
                }
                else if (groupNumber >= 4) {
                    dashEvery = 12;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Throws a RuntimeException carrying the message field when the error field holds a non-empty
     * String. A missing, non-String or empty error value returns without effect. The keys are
     * decoded indexes 0 and 6, and the exception message is null when the message field is absent
     * or not a String.
     */
    private final void validateResponse(final JsonMap data) {
        final Object errorValue = data.get(decode(-22000, 6449));
        final String errorMessage = (errorValue instanceof String) ? ((String) errorValue) : null;
        final Object messageValue = data.get(decode(-21994, 17051));
        final String message = (messageValue instanceof String) ? ((String) messageValue) : null;
        if (errorMessage != null && !errorMessage.isEmpty()) {
            throw new RuntimeException(message);
        }
    }

    // Cuts the packed literals into segments and XORs each character with a position-dependent key.
    private static String[] unpackStrings() {
        // Eight slots, one per literal. n advances by one for each decoded segment across both
        // passes.
        final String[] unpacked = new String[8];
        int n = 0;
        String s = "";
        int end = "".length();
        // length is the size of the first segment of each pass, 5 and then 12. Each later
        // segment's size is the character stored just before that segment, read at pos.
        int length = 5;
        int pos = -1;
        // keyBase differs per pass, 78 for the first and 55 for the second. It is combined with a
        // seven-entry table chosen by character position.
        int keyBase = 78;
        boolean lastChunk = false;
        while (true) {
            // ++pos steps over the length character, so the segment starts just after it and pos
            // ends up at its first character.
            final String substring = s.substring(++pos, pos + length);
            final char[] charArray = substring.toCharArray();
            int i = 0;
            do {
                final int n6;
                // The position within the segment picks one of seven values in a cycle, so
                // characters 0, 7 and 14 share a key. In the first pass, position 0 is XORed with
                // 78 ^ 7, which is 73.
                switch (i % 7) {
                    case 0: {
                        n6 = 7;
                        break;
                    }
                    case 1: {
                        n6 = 42;
                        break;
                    }
                    case 2: {
                        n6 = 111;
                        break;
                    }
                    case 3: {
                        n6 = 12;
                        break;
                    }
                    case 4: {
                        n6 = 122;
                        break;
                    }
                    case 5: {
                        n6 = 2;
                        break;
                    }
                    default: {
                        n6 = 76;
                        break;
                    }
                }
                // Each character is XORed with the pass key mixed with its position value. Because
                // XOR is its own inverse, applying the same key twice restores the input.
                charArray[i] ^= (char) (keyBase ^ n6);
            } while (++i < charArray.length);
            // Interned, so equal literals share one String instance.
            unpacked[n++] = new String(charArray).intern();
            // More packed data remains in this pass, so the next segment length is read and the
            // loop continues.
            if ((pos += length) < end) {
                length = s.charAt(pos);
                continue;
            }
            // Both passes are finished, so the filled eight-slot table is returned.
            if (lastChunk) {
                return unpacked;
            }
            // Switches to the second packed source with its own starting length, key base and end,
            // and marks it as the last pass.
            s = "";
            end = "".length();
            length = 12;
            pos = -1;
            keyBase = 55;
            lastChunk = true;
        }
    }

    // Decodes an unpacked literal once and caches the result.
    private static String decode(final int id, final int key) {
        // Maps the id to a table index by XOR with 0xFFFFAA10, keeping the low 16 bits. For
        // -22000, stored as 0xFFFFAA10, this gives 0. For -21993 (0xFFFFAA17) it gives 7.
        final int n = (id ^ 0xFFFFAA10) & 0xFFFF;
        // Decoding runs only on the first request for each index. Later calls skip straight to the
        // return of the cached string.
        if (ProfileFetcher.decodedStrings[n] == null) {
            final char[] chars = ProfileFetcher.encodedStrings[n].toCharArray();
            final int offset;
            // The low byte of the first packed character selects an offset from a 256-way table,
            // with the default covering 255. The packed entry must be non-empty because chars[0]
            // is read.
            switch (chars[0] & 0xFF) {
                case 0: {
                    offset = 235;
                    break;
                }
                case 1: {
                    offset = 6;
                    break;
                }
                case 2: {
                    offset = 64;
                    break;
                }
                case 3: {
                    offset = 223;
                    break;
                }
                case 4: {
                    offset = 176;
                    break;
                }
                case 5: {
                    offset = 7;
                    break;
                }
                case 6: {
                    offset = 208;
                    break;
                }
                case 7: {
                    offset = 89;
                    break;
                }
                case 8: {
                    offset = 12;
                    break;
                }
                case 9: {
                    offset = 44;
                    break;
                }
                case 10: {
                    offset = 204;
                    break;
                }
                case 11: {
                    offset = 220;
                    break;
                }
                case 12: {
                    offset = 36;
                    break;
                }
                case 13: {
                    offset = 30;
                    break;
                }
                case 14: {
                    offset = 31;
                    break;
                }
                case 15: {
                    offset = 53;
                    break;
                }
                case 16: {
                    offset = 191;
                    break;
                }
                case 17: {
                    offset = 245;
                    break;
                }
                case 18: {
                    offset = 49;
                    break;
                }
                case 19: {
                    offset = 50;
                    break;
                }
                case 20: {
                    offset = 17;
                    break;
                }
                case 21: {
                    offset = 133;
                    break;
                }
                case 22: {
                    offset = 236;
                    break;
                }
                case 23: {
                    offset = 168;
                    break;
                }
                case 24: {
                    offset = 21;
                    break;
                }
                case 25: {
                    offset = 122;
                    break;
                }
                case 26: {
                    offset = 72;
                    break;
                }
                case 27: {
                    offset = 15;
                    break;
                }
                case 28: {
                    offset = 76;
                    break;
                }
                case 29: {
                    offset = 248;
                    break;
                }
                case 30: {
                    offset = 56;
                    break;
                }
                case 31: {
                    offset = 61;
                    break;
                }
                case 32: {
                    offset = 127;
                    break;
                }
                case 33: {
                    offset = 82;
                    break;
                }
                case 34: {
                    offset = 103;
                    break;
                }
                case 35: {
                    offset = 124;
                    break;
                }
                case 36: {
                    offset = 45;
                    break;
                }
                case 37: {
                    offset = 119;
                    break;
                }
                case 38: {
                    offset = 201;
                    break;
                }
                case 39: {
                    offset = 117;
                    break;
                }
                case 40: {
                    offset = 4;
                    break;
                }
                case 41: {
                    offset = 48;
                    break;
                }
                case 42: {
                    offset = 198;
                    break;
                }
                case 43: {
                    offset = 253;
                    break;
                }
                case 44: {
                    offset = 97;
                    break;
                }
                case 45: {
                    offset = 227;
                    break;
                }
                case 46: {
                    offset = 71;
                    break;
                }
                case 47: {
                    offset = 57;
                    break;
                }
                case 48: {
                    offset = 118;
                    break;
                }
                case 49: {
                    offset = 139;
                    break;
                }
                case 50: {
                    offset = 224;
                    break;
                }
                case 51: {
                    offset = 237;
                    break;
                }
                case 52: {
                    offset = 58;
                    break;
                }
                case 53: {
                    offset = 153;
                    break;
                }
                case 54: {
                    offset = 250;
                    break;
                }
                case 55: {
                    offset = 175;
                    break;
                }
                case 56: {
                    offset = 25;
                    break;
                }
                case 57: {
                    offset = 154;
                    break;
                }
                case 58: {
                    offset = 233;
                    break;
                }
                case 59: {
                    offset = 114;
                    break;
                }
                case 60: {
                    offset = 100;
                    break;
                }
                case 61: {
                    offset = 87;
                    break;
                }
                case 62: {
                    offset = 37;
                    break;
                }
                case 63: {
                    offset = 1;
                    break;
                }
                case 64: {
                    offset = 189;
                    break;
                }
                case 65: {
                    offset = 215;
                    break;
                }
                case 66: {
                    offset = 18;
                    break;
                }
                case 67: {
                    offset = 241;
                    break;
                }
                case 68: {
                    offset = 10;
                    break;
                }
                case 69: {
                    offset = 92;
                    break;
                }
                case 70: {
                    offset = 157;
                    break;
                }
                case 71: {
                    offset = 113;
                    break;
                }
                case 72: {
                    offset = 246;
                    break;
                }
                case 73: {
                    offset = 179;
                    break;
                }
                case 74: {
                    offset = 243;
                    break;
                }
                case 75: {
                    offset = 43;
                    break;
                }
                case 76: {
                    offset = 68;
                    break;
                }
                case 77: {
                    offset = 126;
                    break;
                }
                case 78: {
                    offset = 0;
                    break;
                }
                case 79: {
                    offset = 27;
                    break;
                }
                case 80: {
                    offset = 161;
                    break;
                }
                case 81: {
                    offset = 128;
                    break;
                }
                case 82: {
                    offset = 116;
                    break;
                }
                case 83: {
                    offset = 39;
                    break;
                }
                case 84: {
                    offset = 164;
                    break;
                }
                case 85: {
                    offset = 80;
                    break;
                }
                case 86: {
                    offset = 231;
                    break;
                }
                case 87: {
                    offset = 106;
                    break;
                }
                case 88: {
                    offset = 183;
                    break;
                }
                case 89: {
                    offset = 132;
                    break;
                }
                case 90: {
                    offset = 54;
                    break;
                }
                case 91: {
                    offset = 252;
                    break;
                }
                case 92: {
                    offset = 101;
                    break;
                }
                case 93: {
                    offset = 107;
                    break;
                }
                case 94: {
                    offset = 181;
                    break;
                }
                case 95: {
                    offset = 187;
                    break;
                }
                case 96: {
                    offset = 93;
                    break;
                }
                case 97: {
                    offset = 200;
                    break;
                }
                case 98: {
                    offset = 186;
                    break;
                }
                case 99: {
                    offset = 123;
                    break;
                }
                case 100: {
                    offset = 162;
                    break;
                }
                case 101: {
                    offset = 20;
                    break;
                }
                case 102: {
                    offset = 228;
                    break;
                }
                case 103: {
                    offset = 11;
                    break;
                }
                case 104: {
                    offset = 24;
                    break;
                }
                case 105: {
                    offset = 137;
                    break;
                }
                case 106: {
                    offset = 199;
                    break;
                }
                case 107: {
                    offset = 177;
                    break;
                }
                case 108: {
                    offset = 213;
                    break;
                }
                case 109: {
                    offset = 182;
                    break;
                }
                case 110: {
                    offset = 146;
                    break;
                }
                case 111: {
                    offset = 109;
                    break;
                }
                case 112: {
                    offset = 62;
                    break;
                }
                case 113: {
                    offset = 156;
                    break;
                }
                case 114: {
                    offset = 130;
                    break;
                }
                case 115: {
                    offset = 145;
                    break;
                }
                case 116: {
                    offset = 214;
                    break;
                }
                case 117: {
                    offset = 171;
                    break;
                }
                case 118: {
                    offset = 3;
                    break;
                }
                case 119: {
                    offset = 185;
                    break;
                }
                case 120: {
                    offset = 242;
                    break;
                }
                case 121: {
                    offset = 108;
                    break;
                }
                case 122: {
                    offset = 23;
                    break;
                }
                case 123: {
                    offset = 75;
                    break;
                }
                case 124: {
                    offset = 41;
                    break;
                }
                case 125: {
                    offset = 230;
                    break;
                }
                case 126: {
                    offset = 96;
                    break;
                }
                case 127: {
                    offset = 211;
                    break;
                }
                case 128: {
                    offset = 203;
                    break;
                }
                case 129: {
                    offset = 59;
                    break;
                }
                case 130: {
                    offset = 144;
                    break;
                }
                case 131: {
                    offset = 218;
                    break;
                }
                case 132: {
                    offset = 2;
                    break;
                }
                case 133: {
                    offset = 193;
                    break;
                }
                case 134: {
                    offset = 46;
                    break;
                }
                case 135: {
                    offset = 19;
                    break;
                }
                case 136: {
                    offset = 131;
                    break;
                }
                case 137: {
                    offset = 83;
                    break;
                }
                case 138: {
                    offset = 84;
                    break;
                }
                case 139: {
                    offset = 98;
                    break;
                }
                case 140: {
                    offset = 244;
                    break;
                }
                case 141: {
                    offset = 150;
                    break;
                }
                case 142: {
                    offset = 142;
                    break;
                }
                case 143: {
                    offset = 172;
                    break;
                }
                case 144: {
                    offset = 112;
                    break;
                }
                case 145: {
                    offset = 140;
                    break;
                }
                case 146: {
                    offset = 78;
                    break;
                }
                case 147: {
                    offset = 225;
                    break;
                }
                case 148: {
                    offset = 234;
                    break;
                }
                case 149: {
                    offset = 91;
                    break;
                }
                case 150: {
                    offset = 217;
                    break;
                }
                case 151: {
                    offset = 125;
                    break;
                }
                case 152: {
                    offset = 158;
                    break;
                }
                case 153: {
                    offset = 134;
                    break;
                }
                case 154: {
                    offset = 40;
                    break;
                }
                case 155: {
                    offset = 196;
                    break;
                }
                case 156: {
                    offset = 95;
                    break;
                }
                case 157: {
                    offset = 90;
                    break;
                }
                case 158: {
                    offset = 136;
                    break;
                }
                case 159: {
                    offset = 216;
                    break;
                }
                case 160: {
                    offset = 33;
                    break;
                }
                case 161: {
                    offset = 251;
                    break;
                }
                case 162: {
                    offset = 5;
                    break;
                }
                case 163: {
                    offset = 159;
                    break;
                }
                case 164: {
                    offset = 148;
                    break;
                }
                case 165: {
                    offset = 70;
                    break;
                }
                case 166: {
                    offset = 202;
                    break;
                }
                case 167: {
                    offset = 178;
                    break;
                }
                case 168: {
                    offset = 247;
                    break;
                }
                case 169: {
                    offset = 99;
                    break;
                }
                case 170: {
                    offset = 55;
                    break;
                }
                case 171: {
                    offset = 28;
                    break;
                }
                case 172: {
                    offset = 249;
                    break;
                }
                case 173: {
                    offset = 121;
                    break;
                }
                case 174: {
                    offset = 147;
                    break;
                }
                case 175: {
                    offset = 206;
                    break;
                }
                case 176: {
                    offset = 170;
                    break;
                }
                case 177: {
                    offset = 13;
                    break;
                }
                case 178: {
                    offset = 29;
                    break;
                }
                case 179: {
                    offset = 149;
                    break;
                }
                case 180: {
                    offset = 81;
                    break;
                }
                case 181: {
                    offset = 77;
                    break;
                }
                case 182: {
                    offset = 34;
                    break;
                }
                case 183: {
                    offset = 197;
                    break;
                }
                case 184: {
                    offset = 129;
                    break;
                }
                case 185: {
                    offset = 167;
                    break;
                }
                case 186: {
                    offset = 239;
                    break;
                }
                case 187: {
                    offset = 190;
                    break;
                }
                case 188: {
                    offset = 79;
                    break;
                }
                case 189: {
                    offset = 222;
                    break;
                }
                case 190: {
                    offset = 66;
                    break;
                }
                case 191: {
                    offset = 226;
                    break;
                }
                case 192: {
                    offset = 74;
                    break;
                }
                case 193: {
                    offset = 205;
                    break;
                }
                case 194: {
                    offset = 47;
                    break;
                }
                case 195: {
                    offset = 69;
                    break;
                }
                case 196: {
                    offset = 67;
                    break;
                }
                case 197: {
                    offset = 195;
                    break;
                }
                case 198: {
                    offset = 60;
                    break;
                }
                case 199: {
                    offset = 232;
                    break;
                }
                case 200: {
                    offset = 192;
                    break;
                }
                case 201: {
                    offset = 94;
                    break;
                }
                case 202: {
                    offset = 135;
                    break;
                }
                case 203: {
                    offset = 240;
                    break;
                }
                case 204: {
                    offset = 143;
                    break;
                }
                case 205: {
                    offset = 22;
                    break;
                }
                case 206: {
                    offset = 9;
                    break;
                }
                case 207: {
                    offset = 155;
                    break;
                }
                case 208: {
                    offset = 16;
                    break;
                }
                case 209: {
                    offset = 160;
                    break;
                }
                case 210: {
                    offset = 105;
                    break;
                }
                case 211: {
                    offset = 188;
                    break;
                }
                case 212: {
                    offset = 174;
                    break;
                }
                case 213: {
                    offset = 8;
                    break;
                }
                case 214: {
                    offset = 165;
                    break;
                }
                case 215: {
                    offset = 210;
                    break;
                }
                case 216: {
                    offset = 207;
                    break;
                }
                case 217: {
                    offset = 221;
                    break;
                }
                case 218: {
                    offset = 38;
                    break;
                }
                case 219: {
                    offset = 151;
                    break;
                }
                case 220: {
                    offset = 254;
                    break;
                }
                case 221: {
                    offset = 180;
                    break;
                }
                case 222: {
                    offset = 104;
                    break;
                }
                case 223: {
                    offset = 35;
                    break;
                }
                case 224: {
                    offset = 102;
                    break;
                }
                case 225: {
                    offset = 141;
                    break;
                }
                case 226: {
                    offset = 163;
                    break;
                }
                case 227: {
                    offset = 212;
                    break;
                }
                case 228: {
                    offset = 120;
                    break;
                }
                case 229: {
                    offset = 63;
                    break;
                }
                case 230: {
                    offset = 138;
                    break;
                }
                case 231: {
                    offset = 65;
                    break;
                }
                case 232: {
                    offset = 166;
                    break;
                }
                case 233: {
                    offset = 255;
                    break;
                }
                case 234: {
                    offset = 51;
                    break;
                }
                case 235: {
                    offset = 152;
                    break;
                }
                case 236: {
                    offset = 194;
                    break;
                }
                case 237: {
                    offset = 229;
                    break;
                }
                case 238: {
                    offset = 86;
                    break;
                }
                case 239: {
                    offset = 219;
                    break;
                }
                case 240: {
                    offset = 14;
                    break;
                }
                case 241: {
                    offset = 32;
                    break;
                }
                case 242: {
                    offset = 169;
                    break;
                }
                case 243: {
                    offset = 42;
                    break;
                }
                case 244: {
                    offset = 209;
                    break;
                }
                case 245: {
                    offset = 52;
                    break;
                }
                case 246: {
                    offset = 238;
                    break;
                }
                case 247: {
                    offset = 111;
                    break;
                }
                case 248: {
                    offset = 73;
                    break;
                }
                case 249: {
                    offset = 88;
                    break;
                }
                case 250: {
                    offset = 115;
                    break;
                }
                case 251: {
                    offset = 173;
                    break;
                }
                case 252: {
                    offset = 85;
                    break;
                }
                case 253: {
                    offset = 26;
                    break;
                }
                case 254: {
                    offset = 110;
                    break;
                }
                default: {
                    offset = 184;
                    break;
                }
            }
            // The low byte of key minus the offset, wrapped into the range 0 to 255, starts the
            // key for even positions. For key 3885 (0x0F2D), that is 45 minus the offset, plus 256
            // if the result is negative.
            int evenKey = (key & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Bits 8 to 15 of key, minus the same offset and wrapped the same way, start the key
            // for odd positions. For 3885 that byte is 15.
            int oddKey = ((key & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own key. After a character is XORed, its key
            // is rotated right by 3 within 8 bits and mixed with the character just decoded, so
            // each output depends on every earlier character of the same parity.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] ^= (char) evenKey;
                    // The mask keeps the key at 8 bits even when the decoded character is above
                    // 255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                }
                else {
                    chars[i] ^= (char) oddKey;
                    // Same rotation and mixing for odd positions, independent of the even-position
                    // key.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Stored interned in the cache, so every later call for this index returns the same
            // instance.
            ProfileFetcher.decodedStrings[n] = new String(chars).intern();
        }
        return ProfileFetcher.decodedStrings[n];
    }
}
