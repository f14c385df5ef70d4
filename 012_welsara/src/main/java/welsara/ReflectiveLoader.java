package welsara;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class ReflectiveLoader {
    private transient Object reader;
    private transient Method lookupMethod;
    private transient Method locationMethod;
    private transient Method locationCodeMethod;
    private transient Method detailsMethod;
    private transient Method detailsFlagMethod;


    protected static final transient StringStore stringCodec;

    private static final transient String[] encodedStrings;

    private static final transient String[] decodedStrings;

    static {
        // Unpacks two blocks of length-prefixed, XOR-masked segments into the encoded string table
        String[] array = new String[16];
        int count = 0;
        String data = "";
        int length = "".length();
        char segmentLength = '\u0005';
        int pos = -1;
        int key = 104;
        boolean secondBlock = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 87;
                        break;
                    case 1:
                        mask = 95;
                        break;
                    case 2:
                        mask = 72;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    case 4:
                        mask = 88;
                        break;
                    case 5:
                        mask = 67;
                        break;
                    default:
                        mask = 10;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            array[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < length) {
                segmentLength = data.charAt(pos);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            data = "";
            length = "".length();
            segmentLength = '3';
            pos = -1;
            key = 74;
        }
        encodedStrings = array;
        decodedStrings = new String[16];
        stringCodec = new StringStore(null);
    }

    public final String lookupHostName(String s) {
        if (s == null) {
            return decode(-24249, 29345);
        }
        Object database = this.reader;
        if (database == null) {
            return decode(-24249, 29345);
        }
        try {
            InetAddress address = InetAddress.getByName(s);
            Object result = this.lookupMethod.invoke(database, address);
            Object details = this.detailsMethod.invoke(result);
            Object flag = this.detailsFlagMethod.invoke(details);
            if ((Boolean) flag) {
                return decode(-24247, -10266);
            }
            Object location = this.locationMethod.invoke(result);
            Object code = this.locationCodeMethod.invoke(location);
            if (!(code instanceof String)) {
                code = null;
            }
            String locationCode = (String) code;
            if (locationCode != null) {
                return locationCode;
            }
            return decode(-24253, -9327);
        } catch (Exception e) {
            return decode(-24253, -9327);
        }
    }

    public final String resolveAlias(String s) {
        if (s == null) {
            return null;
        }
        final PluginConfig config = ((ConfigAccess) GlobalState.holder.getRegistry().lookup(ConfigAccess.class)).getConfig();
        if (!config.isMultiServer()) {
            return null;
        }
        String hostName = null;
        final String[] aliases = config.getAliases();
        if (aliases.length != 0) {
            hostName = lookupHostName(s);
            for (int length = aliases.length, i = 0; i < length; ++i) {
                if (hostName.equalsIgnoreCase(aliases[i])) {
                    return hostName;
                }
            }
        }
        final String[] reasonList = config.getReasonList();
        if (reasonList.length == 0) {
            return null;
        }
        if (hostName == null) {
            hostName = lookupHostName(s);
        }
        for (int length = reasonList.length, j = 0; j < length; ++j) {
            if (hostName.equalsIgnoreCase(reasonList[j])) {
                return null;
            }
        }
        return hostName;
    }

    public ReflectiveLoader(final PluginHost pluginHost, final File libraryDir, final File dataFile) {
        try {
            final File[] listFiles = libraryDir.listFiles((FilenameFilter) Filters.JAR_FILTER);
            final List<URL> list = new ArrayList<>(listFiles.length);
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                list.add(listFiles[i].toURI().toURL());
            }
            final URL[] urls = list.toArray(new URL[0]);
            final Object instance = new URLClassLoader(urls, this.getClass().getClassLoader())
                    .loadClass(decode(-24251, 20176)).getConstructor(File.class)
                    .newInstance(dataFile);
            this.reader = instance.getClass().getMethod(decode(-24252, 8493)).invoke(instance);
            this.lookupMethod = this.reader.getClass().getMethod(decode(-24250, 14314), InetAddress.class);
            final Class<?> resultType = this.lookupMethod.getReturnType();
            this.locationMethod = resultType.getMethod(decode(-24244, -8418));
            this.locationCodeMethod = this.locationMethod.getReturnType().getMethod(decode(-24254, -15521));
            this.detailsMethod = resultType.getMethod(decode(-24248, 28550));
            this.detailsFlagMethod = this.detailsMethod.getReturnType().getMethod(decode(-24245, -25224));
            pluginHost.getLogger().info(decode(-24242, -1472));
            // Self-check: a known address must resolve to the expected value
            if (!Objects.equals(lookupHostName(decode(-24256, 20310)), decode(-24243, 30570))) {
                pluginHost.getLogger().warning(decode(-24255, -9629));
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    // Decodes and caches an entry of the encoded string table
    private static final String decode(int id, int seed) {
        int index = (id ^ 0xffffa144) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int n;
            switch (chars[0] & 0xff) {
                case 0: {
                    n = 9;
                    break;
                }
                case 1: {
                    n = 81;
                    break;
                }
                case 2: {
                    n = 246;
                    break;
                }
                case 3: {
                    n = 20;
                    break;
                }
                case 4: {
                    n = 59;
                    break;
                }
                case 5: {
                    n = 63;
                    break;
                }
                case 6: {
                    n = 143;
                    break;
                }
                case 7: {
                    n = 227;
                    break;
                }
                case 8: {
                    n = 88;
                    break;
                }
                case 9: {
                    n = 29;
                    break;
                }
                case 10: {
                    n = 98;
                    break;
                }
                case 11: {
                    n = 35;
                    break;
                }
                case 12: {
                    n = 107;
                    break;
                }
                case 13: {
                    n = 172;
                    break;
                }
                case 14: {
                    n = 80;
                    break;
                }
                case 15: {
                    n = 92;
                    break;
                }
                case 16: {
                    n = 39;
                    break;
                }
                case 17: {
                    n = 45;
                    break;
                }
                case 18: {
                    n = 167;
                    break;
                }
                case 19: {
                    n = 4;
                    break;
                }
                case 20: {
                    n = 188;
                    break;
                }
                case 21: {
                    n = 139;
                    break;
                }
                case 22: {
                    n = 225;
                    break;
                }
                case 23: {
                    n = 179;
                    break;
                }
                case 24: {
                    n = 147;
                    break;
                }
                case 25: {
                    n = 52;
                    break;
                }
                case 26: {
                    n = 174;
                    break;
                }
                case 27: {
                    n = 254;
                    break;
                }
                case 28: {
                    n = 57;
                    break;
                }
                case 29: {
                    n = 199;
                    break;
                }
                case 30: {
                    n = 239;
                    break;
                }
                case 31: {
                    n = 177;
                    break;
                }
                case 32: {
                    n = 133;
                    break;
                }
                case 33: {
                    n = 62;
                    break;
                }
                case 34: {
                    n = 96;
                    break;
                }
                case 35: {
                    n = 17;
                    break;
                }
                case 36: {
                    n = 249;
                    break;
                }
                case 37: {
                    n = 25;
                    break;
                }
                case 38: {
                    n = 30;
                    break;
                }
                case 39: {
                    n = 145;
                    break;
                }
                case 40: {
                    n = 178;
                    break;
                }
                case 41: {
                    n = 219;
                    break;
                }
                case 42: {
                    n = 48;
                    break;
                }
                case 43: {
                    n = 224;
                    break;
                }
                case 44: {
                    n = 73;
                    break;
                }
                case 45: {
                    n = 148;
                    break;
                }
                case 46: {
                    n = 247;
                    break;
                }
                case 47: {
                    n = 170;
                    break;
                }
                case 48: {
                    n = 203;
                    break;
                }
                case 49: {
                    n = 135;
                    break;
                }
                case 50: {
                    n = 231;
                    break;
                }
                case 51: {
                    n = 154;
                    break;
                }
                case 52: {
                    n = 198;
                    break;
                }
                case 53: {
                    n = 128;
                    break;
                }
                case 54: {
                    n = 82;
                    break;
                }
                case 55: {
                    n = 118;
                    break;
                }
                case 56: {
                    n = 144;
                    break;
                }
                case 57: {
                    n = 102;
                    break;
                }
                case 58: {
                    n = 208;
                    break;
                }
                case 59: {
                    n = 77;
                    break;
                }
                case 60: {
                    n = 103;
                    break;
                }
                case 61: {
                    n = 248;
                    break;
                }
                case 62: {
                    n = 115;
                    break;
                }
                case 63: {
                    n = 44;
                    break;
                }
                case 64: {
                    n = 106;
                    break;
                }
                case 65: {
                    n = 207;
                    break;
                }
                case 66: {
                    n = 0;
                    break;
                }
                case 67: {
                    n = 165;
                    break;
                }
                case 68: {
                    n = 187;
                    break;
                }
                case 69: {
                    n = 3;
                    break;
                }
                case 70: {
                    n = 201;
                    break;
                }
                case 71: {
                    n = 142;
                    break;
                }
                case 72: {
                    n = 210;
                    break;
                }
                case 73: {
                    n = 112;
                    break;
                }
                case 74: {
                    n = 184;
                    break;
                }
                case 75: {
                    n = 244;
                    break;
                }
                case 76: {
                    n = 166;
                    break;
                }
                case 77: {
                    n = 50;
                    break;
                }
                case 78: {
                    n = 64;
                    break;
                }
                case 79: {
                    n = 245;
                    break;
                }
                case 80: {
                    n = 223;
                    break;
                }
                case 81: {
                    n = 218;
                    break;
                }
                case 82: {
                    n = 117;
                    break;
                }
                case 83: {
                    n = 228;
                    break;
                }
                case 84: {
                    n = 67;
                    break;
                }
                case 85: {
                    n = 156;
                    break;
                }
                case 86: {
                    n = 5;
                    break;
                }
                case 87: {
                    n = 79;
                    break;
                }
                case 88: {
                    n = 220;
                    break;
                }
                case 89: {
                    n = 138;
                    break;
                }
                case 90: {
                    n = 51;
                    break;
                }
                case 91: {
                    n = 36;
                    break;
                }
                case 92: {
                    n = 130;
                    break;
                }
                case 93: {
                    n = 194;
                    break;
                }
                case 94: {
                    n = 61;
                    break;
                }
                case 95: {
                    n = 251;
                    break;
                }
                case 96: {
                    n = 121;
                    break;
                }
                case 97: {
                    n = 209;
                    break;
                }
                case 98: {
                    n = 169;
                    break;
                }
                case 99: {
                    n = 253;
                    break;
                }
                case 100: {
                    n = 176;
                    break;
                }
                case 101: {
                    n = 238;
                    break;
                }
                case 102: {
                    n = 204;
                    break;
                }
                case 103: {
                    n = 76;
                    break;
                }
                case 104: {
                    n = 242;
                    break;
                }
                case 105: {
                    n = 125;
                    break;
                }
                case 106: {
                    n = 116;
                    break;
                }
                case 107: {
                    n = 173;
                    break;
                }
                case 108: {
                    n = 216;
                    break;
                }
                case 109: {
                    n = 206;
                    break;
                }
                case 110: {
                    n = 19;
                    break;
                }
                case 111: {
                    n = 205;
                    break;
                }
                case 112: {
                    n = 221;
                    break;
                }
                case 113: {
                    n = 243;
                    break;
                }
                case 114: {
                    n = 37;
                    break;
                }
                case 115: {
                    n = 126;
                    break;
                }
                case 116: {
                    n = 46;
                    break;
                }
                case 117: {
                    n = 89;
                    break;
                }
                case 118: {
                    n = 229;
                    break;
                }
                case 119: {
                    n = 85;
                    break;
                }
                case 120: {
                    n = 214;
                    break;
                }
                case 121: {
                    n = 131;
                    break;
                }
                case 122: {
                    n = 101;
                    break;
                }
                case 123: {
                    n = 24;
                    break;
                }
                case 124: {
                    n = 75;
                    break;
                }
                case 125: {
                    n = 2;
                    break;
                }
                case 126: {
                    n = 168;
                    break;
                }
                case 127: {
                    n = 15;
                    break;
                }
                case 128: {
                    n = 175;
                    break;
                }
                case 129: {
                    n = 226;
                    break;
                }
                case 130: {
                    n = 150;
                    break;
                }
                case 131: {
                    n = 146;
                    break;
                }
                case 132: {
                    n = 22;
                    break;
                }
                case 133: {
                    n = 23;
                    break;
                }
                case 134: {
                    n = 252;
                    break;
                }
                case 135: {
                    n = 70;
                    break;
                }
                case 136: {
                    n = 129;
                    break;
                }
                case 137: {
                    n = 65;
                    break;
                }
                case 138: {
                    n = 255;
                    break;
                }
                case 139: {
                    n = 104;
                    break;
                }
                case 140: {
                    n = 38;
                    break;
                }
                case 141: {
                    n = 189;
                    break;
                }
                case 142: {
                    n = 153;
                    break;
                }
                case 143: {
                    n = 1;
                    break;
                }
                case 144: {
                    n = 12;
                    break;
                }
                case 145: {
                    n = 234;
                    break;
                }
                case 146: {
                    n = 217;
                    break;
                }
                case 147: {
                    n = 60;
                    break;
                }
                case 148: {
                    n = 160;
                    break;
                }
                case 149: {
                    n = 93;
                    break;
                }
                case 150: {
                    n = 58;
                    break;
                }
                case 151: {
                    n = 94;
                    break;
                }
                case 152: {
                    n = 212;
                    break;
                }
                case 153: {
                    n = 16;
                    break;
                }
                case 154: {
                    n = 233;
                    break;
                }
                case 155: {
                    n = 34;
                    break;
                }
                case 156: {
                    n = 114;
                    break;
                }
                case 157: {
                    n = 230;
                    break;
                }
                case 158: {
                    n = 141;
                    break;
                }
                case 159: {
                    n = 108;
                    break;
                }
                case 160: {
                    n = 28;
                    break;
                }
                case 161: {
                    n = 202;
                    break;
                }
                case 162: {
                    n = 164;
                    break;
                }
                case 163: {
                    n = 113;
                    break;
                }
                case 164: {
                    n = 11;
                    break;
                }
                case 165: {
                    n = 21;
                    break;
                }
                case 166: {
                    n = 236;
                    break;
                }
                case 167: {
                    n = 43;
                    break;
                }
                case 168: {
                    n = 8;
                    break;
                }
                case 169: {
                    n = 31;
                    break;
                }
                case 170: {
                    n = 158;
                    break;
                }
                case 171: {
                    n = 250;
                    break;
                }
                case 172: {
                    n = 54;
                    break;
                }
                case 173: {
                    n = 186;
                    break;
                }
                case 174: {
                    n = 109;
                    break;
                }
                case 175: {
                    n = 237;
                    break;
                }
                case 176: {
                    n = 42;
                    break;
                }
                case 177: {
                    n = 84;
                    break;
                }
                case 178: {
                    n = 10;
                    break;
                }
                case 179: {
                    n = 55;
                    break;
                }
                case 180: {
                    n = 215;
                    break;
                }
                case 181: {
                    n = 27;
                    break;
                }
                case 182: {
                    n = 47;
                    break;
                }
                case 183: {
                    n = 56;
                    break;
                }
                case 184: {
                    n = 136;
                    break;
                }
                case 185: {
                    n = 90;
                    break;
                }
                case 186: {
                    n = 162;
                    break;
                }
                case 187: {
                    n = 122;
                    break;
                }
                case 188: {
                    n = 13;
                    break;
                }
                case 189: {
                    n = 95;
                    break;
                }
                case 190: {
                    n = 163;
                    break;
                }
                case 191: {
                    n = 137;
                    break;
                }
                case 192: {
                    n = 14;
                    break;
                }
                case 193: {
                    n = 105;
                    break;
                }
                case 194: {
                    n = 132;
                    break;
                }
                case 195: {
                    n = 72;
                    break;
                }
                case 196: {
                    n = 119;
                    break;
                }
                case 197: {
                    n = 100;
                    break;
                }
                case 198: {
                    n = 183;
                    break;
                }
                case 199: {
                    n = 69;
                    break;
                }
                case 200: {
                    n = 149;
                    break;
                }
                case 201: {
                    n = 97;
                    break;
                }
                case 202: {
                    n = 68;
                    break;
                }
                case 203: {
                    n = 232;
                    break;
                }
                case 204: {
                    n = 41;
                    break;
                }
                case 205: {
                    n = 197;
                    break;
                }
                case 206: {
                    n = 157;
                    break;
                }
                case 207: {
                    n = 6;
                    break;
                }
                case 208: {
                    n = 240;
                    break;
                }
                case 209: {
                    n = 140;
                    break;
                }
                case 210: {
                    n = 181;
                    break;
                }
                case 211: {
                    n = 161;
                    break;
                }
                case 212: {
                    n = 185;
                    break;
                }
                case 213: {
                    n = 111;
                    break;
                }
                case 214: {
                    n = 152;
                    break;
                }
                case 215: {
                    n = 127;
                    break;
                }
                case 216: {
                    n = 182;
                    break;
                }
                case 217: {
                    n = 213;
                    break;
                }
                case 218: {
                    n = 124;
                    break;
                }
                case 219: {
                    n = 159;
                    break;
                }
                case 220: {
                    n = 180;
                    break;
                }
                case 221: {
                    n = 18;
                    break;
                }
                case 222: {
                    n = 71;
                    break;
                }
                case 223: {
                    n = 190;
                    break;
                }
                case 224: {
                    n = 211;
                    break;
                }
                case 225: {
                    n = 91;
                    break;
                }
                case 226: {
                    n = 7;
                    break;
                }
                case 227: {
                    n = 192;
                    break;
                }
                case 228: {
                    n = 241;
                    break;
                }
                case 229: {
                    n = 193;
                    break;
                }
                case 230: {
                    n = 86;
                    break;
                }
                case 231: {
                    n = 155;
                    break;
                }
                case 232: {
                    n = 87;
                    break;
                }
                case 233: {
                    n = 32;
                    break;
                }
                case 234: {
                    n = 74;
                    break;
                }
                case 235: {
                    n = 200;
                    break;
                }
                case 236: {
                    n = 66;
                    break;
                }
                case 237: {
                    n = 83;
                    break;
                }
                case 238: {
                    n = 120;
                    break;
                }
                case 239: {
                    n = 151;
                    break;
                }
                case 240: {
                    n = 235;
                    break;
                }
                case 241: {
                    n = 78;
                    break;
                }
                case 242: {
                    n = 196;
                    break;
                }
                case 243: {
                    n = 134;
                    break;
                }
                case 244: {
                    n = 49;
                    break;
                }
                case 245: {
                    n = 191;
                    break;
                }
                case 246: {
                    n = 110;
                    break;
                }
                case 247: {
                    n = 222;
                    break;
                }
                case 248: {
                    n = 171;
                    break;
                }
                case 249: {
                    n = 53;
                    break;
                }
                case 250: {
                    n = 26;
                    break;
                }
                case 251: {
                    n = 195;
                    break;
                }
                case 252: {
                    n = 99;
                    break;
                }
                case 253: {
                    n = 33;
                    break;
                }
                case 254: {
                    n = 40;
                    break;
                }
                default: {
                    n = 123;
                    break;
                }
            }
            int evenKey = (seed & 0xff) - n;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - n;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
