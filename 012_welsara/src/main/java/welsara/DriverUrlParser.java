/*
 * Parses a string by removing up to two fixed prefixes, maps the rest to one of seven fixed values
 * or to an empty string, and appends the result to a copy of an array; it also reads and writes a
 * PlayerInfo's string value. All fixed strings sit encoded in a 17-slot table built by the static
 * initializer at class load. decodeString turns one slot into text on first request and caches it
 * by slot index. getStateCode, derived from the static state field, switches readString,
 * writeString and appendParsedDriver between their two behaviours, and the initializer sets that
 * field to 0, which selects the non-zero code. A WrappedException caught in writeString or
 * appendParsedDriver passes through ErrorHook.beforeRethrow and is rethrown as the same object.
 */
package welsara;

final class DriverUrlParser {
    /**
     * Read only through getState by getStateCode and written by setState; the static initializer
     * sets it to 0, which makes getStateCode return 9.
     */
    private static transient int state;

    /**
     * Encoded strings produced by the static initializer, one per slot 0..16; decodeString reads
     * slot idx and never writes it, so the encoded form stays available.
     */
    private static final transient String[] cipherTable;
    /**
     * Plain-text results of decodeString at the same indices as cipherTable; a null slot means
     * that entry has not been decoded yet.
     */
    private static final transient String[] decodedCache;
    protected static transient String tag = "";

    static {
        // The class name starts with 'w' from its package, so this condition is false on entry and
        // the empty loop body does not run.
        while (DriverUrlParser.class.getName().charAt(0) != 'w') {
        }
        // Seventeen slots, matching decodedCache; idx advances by one per decoded segment, so the
        // blobs can yield at most 17 segments before the array overflows.
        String[] table = new String[17];
        int idx = 0;
        String blob = "";
        int blobLen = "".length();
        // Length of the very first segment; every later length is read from the blob itself.
        int segLen = 9;
        // Resets the static state during class loading, so getStateCode returns 9 until setState
        // is called with another value.
        setState(0);
        // Starts one before the blob so that the pos++ at the top of the loop lands on index 0 for
        // the first segment.
        int pos = -1;

        // every segment is followed by the length of the next one;
        // entries of the first blob are keyed with 41, those of the second with 48
        outer:
        while (true) {
            // Reset on every pass of the outer loop, so a continue outer decodes the next segment
            // with the first-blob key again.
            int key = 41;
            // Steps past the length character that pos was left on, or from -1 to 0 on the first
            // pass.
            pos++;
            String enc = blob.substring(pos, pos + segLen);
            // Tells the branch below whether to jump back to the outer loop (first blob) or to
            // stay in this inner loop (second blob).
            boolean secondBlob = false;
            while (true) {
                char[] chars = enc.toCharArray();
                int i = 0;
                do {
                    // Each character is XORed with the blob key combined with one of seven fixed
                    // values picked by its position modulo 7, so positions 0, 7 and 14 use the
                    // same value.
                    chars[i] ^= key ^ (i % 7 == 0 ? 115 : i % 7 == 1 ? 105 : i % 7 == 2 ? 96 : i % 7 == 3 ? 69 : i % 7 == 4 ? 50 : i % 7 == 5 ? 88 : 52);
                    i++;
                } while (i < chars.length);

                // Slots fill strictly in order from 0, and interning makes equal decoded strings
                // share one instance.
                table[idx++] = (new String(chars)).intern();
                // Moves to the character right after the segment, which holds the next segment's
                // length when the blob continues.
                pos += segLen;
                if (pos < blobLen) {
                    // The length is the char's numeric value, not a digit it spells.
                    segLen = blob.charAt(pos);
                    if (!secondBlob) {
                        // Still in the first blob: the outer loop reinitialises key to 41 and
                        // secondBlob to false before reading the next segment.
                        continue outer;
                    }
                } else if (secondBlob) {
                    // The end of the second blob ends initialisation, with table holding every
                    // decoded segment.
                    break outer;
                } else {
                    // First blob used up: switch to the second blob, whose first segment has a
                    // fixed length of 6 and starts at index 0 after the increment below.
                    blob = "";
                    blobLen = "".length();
                    segLen = 6;
                    pos = -1;
                }

                // Reached on two paths, right after the switch to the second blob and after each
                // further segment of it; both decode the next segment with key 48 without leaving
                // this inner loop.
                key = 48;
                pos++;
                enc = blob.substring(pos, pos + segLen);
                secondBlob = true;
            }
        }

        // The final fields are assigned only after both loops finish.
        cipherTable = table;
        // Starts with every slot null; decodeString fills a slot the first time its index is
        // requested.
        decodedCache = new String[17];
        while (!DriverUrlParser.class.getSimpleName().endsWith("")) {
        }
    }

    /**
     * Both factory getters only forward to static BaseCommand methods and use no state of this
     * object.
     */
    public final RegexPattern2 getDefaultFactory() {
        return BaseCommand.defaultFactory();
    }

    public final RegexPattern2 getAlternateFactory() {
        return BaseCommand.alternateFactory();
    }

    private DriverUrlParser() {
    }

    public DriverUrlParser(ConstructorMarker marker) {
        this();
    }

    /**
     * Never returns normally: it always throws a WrappedException built from c, so the Void return
     * type is never produced.
     */
    public final Void throwWrapped(Object c) {
        throw new WrappedException(c);
    }

    /**
     * The throw null after this call cannot run, because throwWrapped does not return; it gives
     * the method an ending the compiler accepts.
     */
    public final Void rejectSequence(CharSequence sb2) {
        this.throwWrapped(sb2);
        throw null;
    }

    /**
     * Returns the override only when getStateCode is non-zero (static state 0) and p reports one;
     * for example with state 1 the code is 0 and getValue is returned even when an override
     * exists.
     */
    public final String readString(PlayerInfo p) {
        if (getStateCode() != 0 && p.hasOverride()) {
            return p.getOverride();
        }
        return p.getValue();
    }

    public final void writeString(PlayerInfo p, CharSequence v) {
        // Read once, so the length test and the choice between raw and encoded storage below see
        // the same code.
        int flag = getStateCode();
        int length;
        try {
            // Net effect of the next lines: with the code set (state 0), an empty v returns
            // without writing and a non-empty v goes on; with the code 0, any non-empty v returns
            // and only an empty v goes on.
            length = v.length();
            // with the state code set, a non-zero value marks an empty sequence
            if (flag != 0) {
                length = length == 0 ? 1 : 0;
            }
        } catch (WrappedException ex) {
            // A WrappedException from length() passes through ErrorHook.beforeRethrow and is
            // rethrown as the same object.
            ErrorHook.beforeRethrow();
            throw unwrapException(ex);
        }
        if (length != 0) {
            return;
        }

        // Given the rules above, when flag is 0 this string is empty; when flag is set it has at
        // least one character.
        String s = v.toString();
        String value;
        if (flag == 0) {
            // State code 0: the string is stored as is, without truncation or encoding.
            value = s;
        } else {
            // values are cut to at most 4096 characters before encoding
            if (s.length() > 4096) {
                // Example: a 5000-character value keeps characters 0..4095 and drops the other 904
                // before encoding.
                s = s.substring(0, 4096);
            }
            // HolderConfig.holder receives p together with the text, and its result is what gets
            // stored.
            value = HolderConfig.holder.encode(p, s);
        }

        try {
            // A null from encode leaves p's stored value unchanged instead of overwriting it.
            if (value != null) {
                p.setValue(value);
            }
        } catch (WrappedException ex) {
            ErrorHook.beforeRethrow();
            throw unwrapException(ex);
        }
    }

    /**
     * Returns either drivers itself or a new array one longer, holding a copy of drivers plus one
     * derived string at the end; for drivers of length 2 the result has length 3 with the derived
     * value at index 2.
     */
    public final String[] appendParsedDriver(String dk, String[] drivers) {
        String url = dk;
        int flag = getStateCode();
        int length = drivers.length;
        String[] result = new String[length + 1];
        System.arraycopy(drivers, 0, result, 0, length);
        // Tests dk against the decoded text of slot 2, since 31608 ^ 31610 = 2; the result is kept
        // because it also decides the Checks.combine step at the end.
        boolean stripped = StringFunctionsKt.startsWith(url, decodeString(31608, 17673), false, 2, null);
        if (flag == 0) {
            // With code 0 nothing is parsed and the caller's own array comes back, not the copy.
            return drivers;
        }
        if (stripped) {
            // Drops exactly four characters from the front, independent of how long the tested
            // prefix is.
            url = url.substring(4);
        }

        // A second, separate prefix from slot 0 (31610 ^ 31610 = 0), tested on the string after
        // the first removal.
        boolean prefixed = StringFunctionsKt.startsWith(url, decodeString(31610, -9600), false, 2, null);
        if (prefixed) {
            // Removes this prefix by its own decoded length, so the cut always matches what was
            // tested.
            url = url.substring(decodeString(31610, -9600).length());
        }

        String value = null;
        try {
            // The hashCode switch narrows to at most one candidate and the equals in each case
            // confirms it, so another string with the same hash gets no value.
            switch (url.hashCode()) {
                case -1182108736:
                    // Each case compares against one decoded name and, on a match, takes the
                    // decoded text of a different slot; here the name is slot 12 and the value
                    // slot 3.
                    if (url.equals(decodeString(31606, -19617))) {
                        value = decodeString(31609, 13007);
                    }
                    break;
                case -840405966:
                    if (url.equals(decodeString(31615, -26909))) {
                        value = decodeString(31603, 27594);
                    }
                    break;
                case -840127329:
                    if (url.equals(decodeString(31605, -11372))) {
                        value = decodeString(31614, -18046);
                    }
                    break;
                case 3363353:
                    if (url.equals(decodeString(31601, 23851))) {
                        value = decodeString(31602, 21762);
                    }
                    break;
                case 3641990:
                    if (url.equals(decodeString(31600, -4065))) {
                        value = decodeString(31607, -15268);
                    }
                    break;
                case 100403592:
                    if (url.equals(decodeString(31613, -9017))) {
                        value = decodeString(31604, -1627);
                    }
                    break;
                case 111426262:
                    if (url.equals(decodeString(31594, 23843))) {
                        value = decodeString(31611, 25747);
                    }
                    break;
                default:
                    break;
            }

            if (value == null) {
                // an unknown name is only appended as empty when it had no second prefix
                if (prefixed) {
                    return drivers;
                }
                value = "";
            }
            // Only the last slot is written; the earlier slots still hold the caller's entries.
            result[length] = value;
        } catch (WrappedException e2) {
            ErrorHook.beforeRethrow();
            throw unwrapException(e2);
        }

        try {
            if (stripped) {
                // Only input that began with the first prefix has its appended value passed
                // through Checks.combine before return.
                result[length] = Checks.combine(result[length], "");
            }
            return result;
        } catch (WrappedException e2) {
            ErrorHook.beforeRethrow();
            throw unwrapException(e2);
        }
    }

    public static final void setState(int state) {
        DriverUrlParser.state = state;
    }

    public static final int getState() {
        return state;
    }

    /**
     * Inverts the state: 0 gives 9 and any other value gives 0; every caller here tests the code
     * only against zero.
     */
    public static final int getStateCode() {
        try {
            return DriverUrlParser.getState() == 0 ? 9 : 0;
        } catch (WrappedException ex) {
            throw unwrapException(ex);
        }
    }

    // returns the exception unchanged so that callers can rethrow it
    private static final WrappedException unwrapException(WrappedException e) {
        return e;
    }

    /**
     * Turns cipherTable[(seed ^ 31610) & 65535] into text using staticKey and caches it; every
     * seed used in this class maps into 0..16, for example 31594 ^ 31610 = 16.
     */
    private static final String decodeString(int seed, int staticKey) {
        // Only the low 16 bits count, so the index is never negative; it must stay below 17 for
        // both arrays.
        int idx = (seed ^ 31610) & 65535;

        // get cached version
        String cached = DriverUrlParser.decodedCache[idx];
        // The cache is keyed by index alone and staticKey is not looked at, so a slot keeps the
        // text from its first decode.
        if (cached != null) {
            return cached;
        }

        // decode, cache it and return it
        char[] decoded = DriverUrlParser.cipherTable[idx].toCharArray();

        int key = 0;

        // key byte chosen by the first character
        switch (decoded[0] & 0xFF) {
            case 0:
                key = 206;
                break;
            case 1:
                key = 60;
                break;
            case 2:
                key = 35;
                break;
            case 3:
                key = 159;
                break;
            case 4:
                key = 192;
                break;
            case 5:
                key = 6;
                break;
            case 6:
                key = 238;
                break;
            case 7:
                key = 184;
                break;
            case 8:
                key = 235;
                break;
            case 9:
                key = 66;
                break;
            case 10:
                key = 248;
                break;
            case 11:
                key = 116;
                break;
            case 12:
                key = 132;
                break;
            case 13:
                key = 210;
                break;
            case 14:
                key = 46;
                break;
            case 15:
                key = 57;
                break;
            case 16:
                key = 199;
                break;
            case 17:
                key = 90;
                break;
            case 18:
                key = 74;
                break;
            case 19:
                key = 50;
                break;
            case 20:
                key = 1;
                break;
            case 21:
                key = 189;
                break;
            case 22:
                key = 89;
                break;
            case 23:
                key = 209;
                break;
            case 24:
                key = 121;
                break;
            case 25:
                key = 143;
                break;
            case 26:
                key = 111;
                break;
            case 27:
                key = 138;
                break;
            case 28:
                key = 125;
                break;
            case 29:
                key = 3;
                break;
            case 30:
                key = 181;
                break;
            case 31:
                key = 167;
                break;
            case 32:
                key = 241;
                break;
            case 33:
                key = 230;
                break;
            case 34:
                key = 115;
                break;
            case 35:
                key = 201;
                break;
            case 36:
                key = 194;
                break;
            case 37:
                key = 22;
                break;
            case 38:
                key = 113;
                break;
            case 39:
                key = 73;
                break;
            case 40:
                key = 81;
                break;
            case 41:
                key = 253;
                break;
            case 42:
                key = 174;
                break;
            case 43:
                key = 226;
                break;
            case 44:
                key = 216;
                break;
            case 45:
                key = 215;
                break;
            case 46:
                key = 165;
                break;
            case 47:
                key = 168;
                break;
            case 48:
                key = 110;
                break;
            case 49:
                key = 178;
                break;
            case 50:
                key = 157;
                break;
            case 51:
                key = 160;
                break;
            case 52:
                key = 148;
                break;
            case 53:
                key = 197;
                break;
            case 54:
                key = 180;
                break;
            case 55:
                key = 37;
                break;
            case 56:
                key = 145;
                break;
            case 57:
                key = 124;
                break;
            case 58:
                key = 198;
                break;
            case 59:
                key = 186;
                break;
            case 60:
                key = 193;
                break;
            case 61:
                key = 177;
                break;
            case 62:
                key = 63;
                break;
            case 63:
                key = 39;
                break;
            case 64:
                key = 97;
                break;
            case 65:
                key = 196;
                break;
            case 66:
                key = 204;
                break;
            case 67:
                key = 170;
                break;
            case 68:
                key = 211;
                break;
            case 69:
                key = 243;
                break;
            case 70:
                key = 56;
                break;
            case 71:
                key = 213;
                break;
            case 72:
                key = 152;
                break;
            case 73:
                key = 212;
                break;
            case 74:
                key = 153;
                break;
            case 75:
                key = 75;
                break;
            case 76:
                key = 218;
                break;
            case 77:
                key = 149;
                break;
            case 78:
                key = 103;
                break;
            case 79:
                key = 28;
                break;
            case 80:
                key = 251;
                break;
            case 81:
                key = 67;
                break;
            case 82:
                key = 122;
                break;
            case 83:
                key = 43;
                break;
            case 84:
                key = 26;
                break;
            case 85:
                key = 156;
                break;
            case 86:
                key = 16;
                break;
            case 87:
                key = 185;
                break;
            case 88:
                key = 30;
                break;
            case 89:
                key = 182;
                break;
            case 90:
                key = 91;
                break;
            case 91:
                key = 112;
                break;
            case 92:
                key = 107;
                break;
            case 93:
                key = 71;
                break;
            case 94:
                key = 18;
                break;
            case 95:
                key = 14;
                break;
            case 96:
                key = 100;
                break;
            case 97:
                key = 229;
                break;
            case 98:
                key = 225;
                break;
            case 99:
                key = 136;
                break;
            case 100:
                key = 82;
                break;
            case 101:
                key = 38;
                break;
            case 102:
                key = 130;
                break;
            case 103:
                key = 208;
                break;
            case 104:
                key = 7;
                break;
            case 105:
                key = 120;
                break;
            case 106:
                key = 219;
                break;
            case 107:
                key = 123;
                break;
            case 108:
                key = 242;
                break;
            case 109:
                key = 11;
                break;
            case 110:
                key = 85;
                break;
            case 111:
                key = 8;
                break;
            case 112:
                key = 48;
                break;
            case 113:
                key = 171;
                break;
            case 114:
                key = 237;
                break;
            case 115:
                key = 205;
                break;
            case 116:
                key = 24;
                break;
            case 117:
                key = 141;
                break;
            case 118:
                key = 246;
                break;
            case 119:
                key = 70;
                break;
            case 120:
                key = 10;
                break;
            case 121:
                key = 9;
                break;
            case 122:
                key = 33;
                break;
            case 123:
                key = 144;
                break;
            case 124:
                key = 72;
                break;
            case 125:
                key = 80;
                break;
            case 126:
                key = 245;
                break;
            case 127:
                key = 176;
                break;
            case 128:
                key = 78;
                break;
            case 129:
                key = 21;
                break;
            case 130:
                key = 128;
                break;
            case 131:
                key = 175;
                break;
            case 132:
                key = 76;
                break;
            case 133:
                key = 79;
                break;
            case 134:
                key = 252;
                break;
            case 135:
                key = 254;
                break;
            case 136:
                key = 106;
                break;
            case 137:
                key = 131;
                break;
            case 138:
                key = 69;
                break;
            case 139:
                key = 17;
                break;
            case 140:
                key = 15;
                break;
            case 141:
                key = 158;
                break;
            case 142:
                key = 44;
                break;
            case 143:
                key = 154;
                break;
            case 144:
                key = 101;
                break;
            case 145:
                key = 163;
                break;
            case 146:
                key = 25;
                break;
            case 147:
                key = 142;
                break;
            case 148:
                key = 54;
                break;
            case 149:
                key = 249;
                break;
            case 150:
                key = 87;
                break;
            case 151:
                key = 64;
                break;
            case 152:
                key = 173;
                break;
            case 153:
                key = 47;
                break;
            case 154:
                key = 34;
                break;
            case 155:
                key = 99;
                break;
            case 156:
                key = 40;
                break;
            case 157:
                key = 61;
                break;
            case 158:
                key = 93;
                break;
            case 159:
                key = 41;
                break;
            case 160:
                key = 86;
                break;
            case 161:
                key = 231;
                break;
            case 162:
                key = 233;
                break;
            case 163:
                key = 12;
                break;
            case 164:
                key = 147;
                break;
            case 165:
                key = 164;
                break;
            case 166:
                key = 36;
                break;
            case 167:
                key = 31;
                break;
            case 168:
                key = 96;
                break;
            case 169:
                key = 134;
                break;
            case 170:
                key = 202;
                break;
            case 171:
                key = 240;
                break;
            case 172:
                key = 42;
                break;
            case 173:
                key = 114;
                break;
            case 174:
                key = 137;
                break;
            case 175:
                key = 228;
                break;
            case 176:
                key = 188;
                break;
            case 177:
                key = 92;
                break;
            case 178:
                key = 119;
                break;
            case 179:
                key = 222;
                break;
            case 180:
                key = 207;
                break;
            case 181:
                key = 102;
                break;
            case 182:
                key = 13;
                break;
            case 183:
                key = 162;
                break;
            case 184:
                key = 250;
                break;
            case 185:
                key = 135;
                break;
            case 186:
                key = 84;
                break;
            case 187:
                key = 108;
                break;
            case 188:
                key = 220;
                break;
            case 189:
                key = 187;
                break;
            case 190:
                key = 4;
                break;
            case 191:
                key = 27;
                break;
            case 192:
                key = 94;
                break;
            case 193:
                key = 133;
                break;
            case 194:
                key = 52;
                break;
            case 195:
                key = 58;
                break;
            case 196:
                key = 221;
                break;
            case 197:
                key = 53;
                break;
            case 198:
                key = 129;
                break;
            case 199:
                key = 140;
                break;
            case 200:
                key = 77;
                break;
            case 201:
                key = 150;
                break;
            case 202:
                key = 0;
                break;
            case 203:
                key = 23;
                break;
            case 204:
                key = 161;
                break;
            case 205:
                key = 32;
                break;
            case 206:
                key = 98;
                break;
            case 207:
                key = 190;
                break;
            case 208:
                key = 127;
                break;
            case 209:
                key = 247;
                break;
            case 210:
                key = 68;
                break;
            case 211:
                key = 109;
                break;
            case 212:
                key = 232;
                break;
            case 213:
                key = 169;
                break;
            case 214:
                key = 83;
                break;
            case 215:
                key = 239;
                break;
            case 216:
                key = 88;
                break;
            case 217:
                key = 166;
                break;
            case 218:
                key = 255;
                break;
            case 219:
                key = 146;
                break;
            case 220:
                key = 29;
                break;
            case 221:
                key = 59;
                break;
            case 222:
                key = 49;
                break;
            case 223:
                key = 234;
                break;
            case 224:
                key = 244;
                break;
            case 225:
                key = 179;
                break;
            case 226:
                key = 62;
                break;
            case 227:
                key = 19;
                break;
            case 228:
                key = 5;
                break;
            case 229:
                key = 2;
                break;
            case 230:
                key = 51;
                break;
            case 231:
                key = 203;
                break;
            case 232:
                key = 172;
                break;
            case 233:
                key = 183;
                break;
            case 234:
                key = 65;
                break;
            case 235:
                key = 105;
                break;
            case 236:
                key = 227;
                break;
            case 237:
                key = 236;
                break;
            case 238:
                key = 117;
                break;
            case 239:
                key = 200;
                break;
            case 240:
                key = 214;
                break;
            case 241:
                key = 155;
                break;
            case 242:
                key = 55;
                break;
            case 243:
                key = 126;
                break;
            case 244:
                key = 118;
                break;
            case 245:
                key = 195;
                break;
            case 246:
                key = 95;
                break;
            case 247:
                key = 191;
                break;
            case 248:
                key = 45;
                break;
            case 249:
                key = 104;
                break;
            case 250:
                key = 20;
                break;
            case 251:
                key = 224;
                break;
            case 252:
                key = 151;
                break;
            case 253:
                key = 139;
                break;
            case 254:
                key = 223;
                break;
            // Reached only for 255, since decoded[0] & 0xFF lies in 0..255 and every lower value
            // has its own case.
            default:
                key = 217;
                break;
        }

        // rolling keys for even and odd positions
        int evenKey = (staticKey & 255) - key;
        // Wraps the difference into 0..255; example: staticKey 17673 is 0x4509 with low byte 9, so
        // with key 206 this gives 9 - 206 + 256 = 59.
        if (evenKey < 0) {
            evenKey += 256;
        }

        // The second byte of the low 16 bits, less the same key and wrapped likewise: for 17673 it
        // is 69, and 69 - 206 + 256 = 119; a negative staticKey such as -9600 becomes 0xDA80 under
        // the mask, giving bytes 218 and 128.
        int s = ((staticKey & 0xFFFF) >>> 8) - key;
        if (s < 0) {
            s += 256;
        }

        // Even and odd positions use two 8-bit keys that evolve independently, and the first
        // character is decoded too, after it picked key.
        for (int i = 0; i < decoded.length; i++) {
            if (i % 2 == 0) {
                // XOR with a value below 256 changes only the low 8 bits of the char.
                decoded[i] ^= evenKey;
                // Rotates the 8-bit key right by 3 and mixes in the character just decoded, so
                // each later key depends on the text produced so far; starting from 59 the
                // rotation alone gives 103.
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ decoded[i]) & 255;
            } else {
                // Odd positions use s and update it the same way, so a character influences only
                // the later keys of its own parity.
                decoded[i] ^= s;
                s = ((s >>> 3 | s << 5) ^ decoded[i]) & 255;
            }
        }

        // Interned and stored before return, so later calls for idx take the early return above.
        decodedCache[idx] = (new String(decoded)).intern();
        return decodedCache[idx];
    }
}
