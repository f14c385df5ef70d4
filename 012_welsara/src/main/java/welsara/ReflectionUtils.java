/*
 * Maps between object properties and named accessor methods by reflection, and applies Properties
 * entries to objects through single-argument setters. Every method name prefix, the accessor regex
 * and the log message templates come from decrypt, which decodes one of eight entries of
 * stringTable on first use and keeps the result in stringCache. The static initializer must fill
 * stringTable and stringCache before anything calls decrypt, including its own compile of
 * accessorPattern. applyProperties is the main write path: it reads the target's public methods
 * once and hands each entry to invokeSetter, which finds the setter and converts the value to its
 * parameter type, while getPropertyValue and getPropertyNames form the read side.
 */
package welsara;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReflectionUtils {

    /**
     * Receives the messages for a missing setter and for a failed setter call, each sent just
     * before the matching RuntimeException is thrown.
     */
    private static final transient Logger2 logger;
    /**
     * Compiled once in the static initializer from table slot 1; getPropertyNames reuses a single
     * Matcher of it by resetting it for each method name.
     */
    private static final transient Pattern accessorPattern;
    /**
     * Holds the eight still-encoded entries built by the static initializer; decrypt reads slot
     * (index ^ 0x489C) & 0xFFFF, so the index values used here, 18584 to 18591, cover slots 4, 5,
     * 6, 7, 0, 1, 2, 3 in that order.
     */
    private static final transient String[] stringTable;
    /**
     * Same length as stringTable; a null slot means that entry has not been decoded yet, and once
     * set a slot is never replaced.
     */
    private static final transient String[] stringCache;
    protected static transient String unusedPrefix = "";
    protected static transient String unusedSuffix = "";

    public ReflectionUtils() {}

    /**
     * Builds a new Properties from the input's own entries, turning each key and value into a
     * String with toString. Entries reached only through the input's defaults are not part of
     * entrySet and so are not copied. The input itself is left unchanged, and a null input throws
     * NullPointerException at entrySet.
     */
    public static final Properties copyProperties(final Properties input) {
        final String prefix = Settings.getMarker();
        final Properties properties = new Properties();
        // setProperty is fed toString results, so the copy holds only String keys and values even
        // if the input held other objects.
        for (final Map.Entry<Object, Object> entry : input.entrySet()) {
            properties.setProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        return properties;
    }

    /**
     * Reads a property by calling a public no-argument method whose name is a decoded prefix
     * followed by the property with its first letter upper-cased in the English locale. Any
     * exception on the first attempt, whether no such method, an exception from the method itself,
     * or an empty property name, leads to a second attempt with another prefix, and any failure
     * there returns null. So null means either an absent property or a null value, and callers
     * cannot tell these apart.
     */
    public static final Object getPropertyValue(final String property, final Object target) {
        String getterName;
        try {
            // Slot 4 supplies the first prefix; for a property "port" the name is that prefix plus
            // "Port". An empty property makes substring(0, 1) throw, which falls into the catch
            // below.
            getterName = decrypt(18584, 20077) + property.substring(0, 1).toUpperCase(Locale.ENGLISH) + property.substring(1);
            return target.getClass().getMethod(getterName, (Class<?>[])new Class[0]).invoke(target, new Object[0]);
        }
        catch (final Exception e2) {
            // The second attempt uses slot 3 as the prefix, with the same capitalization rule.
            try {
                getterName = decrypt(18591, -28912) + property.substring(0, 1).toUpperCase(Locale.ENGLISH) + property.substring(1);
                return target.getClass().getMethod(getterName, (Class<?>[])new Class[0]).invoke(target, new Object[0]);
            }
            catch (final Exception ex) {
                // Exceptions are swallowed here, so an accessor that throws looks the same to the
                // caller as one that does not exist.
                return null;
            }
        }
    }

    /**
     * Collects the property names of a class that have both a no-argument accessor matching
     * accessorPattern and a public setter taking exactly the accessor's return type. The accessor
     * name has the first match of the slot 6 regex removed, the slot 5 prefix is put in front to
     * look up the setter, and the first letter of what remains is lower-cased for the result. The
     * result is an unordered HashSet of Strings, so two accessors that reduce to the same name
     * give one entry.
     */
    public static final Set getPropertyNames(final Class clazz) {
        final String prefix = Settings.getMarker();
        final HashSet<String> results = new HashSet<String>();
        // Created on an empty string and reset per method, so one Matcher serves the whole loop.
        final Matcher matcher = ReflectionUtils.accessorPattern.matcher("");
        final Method[] methods;
        // getMethods returns public methods only, inherited ones included, so non-public accessors
        // are never seen.
        final int length = (methods = clazz.getMethods()).length;
        int j = 0;
        while (j < length) {
            final Method method = methods[j];
            final String methodName = method.getName();
            // matches requires the whole method name to fit the pattern, not just a part of it;
            // methods with parameters are skipped before the regex runs.
            if (method.getParameterTypes().length == 0 && matcher.reset(methodName).matches()) {
                // replaceFirst treats the decoded slot 6 string as a regex and removes only its
                // first match from the method name.
                String name = methodName.replaceFirst(decrypt(18586, 15123), "");
                try {
                    // getMethod needs an exact parameter type match, so a setter taking a
                    // supertype, or the boxed form of a primitive return type, does not count. It
                    // throws NoSuchMethodException rather than returning null, which lands in the
                    // catch and drops the name.
                    if (clazz.getMethod(decrypt(18585, 222) + name, method.getReturnType()) != null) {
                        // If nothing is left after the prefix was removed, charAt(0) throws inside
                        // this try and the name is dropped as well.
                        name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
                        // Added only after a setter was found, so accessors without a setter never
                        // appear in the result.
                        results.add(name);
                    }
                }
                catch (final Exception ex) {
                    // no matching setter, the accessor is skipped
                }
            }
            ++j;
        }
        return results;
    }

    /**
     * Sets each entry of properties on target by name. A target that is a PropertyTarget receives
     * keys starting with the slot 7 prefix through its own setProperty, with that prefix cut off;
     * every other key goes to invokeSetter. Entries are applied in the Properties iteration order,
     * and the first entry that fails throws and leaves the earlier ones already applied.
     */
    public static final void applyProperties(final Object target, final Properties properties) {
        final String prefix = Settings.getMarker();
        // A null target or null properties make the call a no-op rather than an error.
        if (target == null || properties == null) {
            return;
        }
        // Fetched once per call and shared by every invokeSetter below, so the target's method
        // list is not read again for each entry.
        final List allMethods = Arrays.asList(target.getClass().getMethods());
        for (final Map.Entry<Object, Object> property : properties.entrySet()) {
            final String name = property.getKey().toString();
            final Object value = property.getValue();
            // The value is passed as the stored Object, not its string form, so entries added to
            // the Properties with put keep their type on this path.
            if (target instanceof PropertyTarget && name.startsWith(decrypt(18587, 21179))) {
                ((PropertyTarget) target).setProperty(name.substring(decrypt(18587, 21179).length()), value);
            }
            else {
                // A key with no matching setter throws here and stops the loop.
                invokeSetter(target, name, value, allMethods);
            }
        }
    }

    /**
     * Finds a public single-parameter method on target for property and calls it with value
     * converted to that parameter's type. Failure to find a method is logged with the slot 2
     * template and thrown as a RuntimeException carrying that template formatted with the property
     * and target class; any failure during conversion or the call is logged with the slot 0
     * template and rethrown wrapped in a RuntimeException.
     */
    private static final void invokeSetter(final Object target, final String property, final Object value, final List methods) {
        // For property "url" the first name tried is the slot 5 prefix plus "Url". An empty
        // property makes substring throw StringIndexOutOfBoundsException, which is outside the try
        // below and reaches the caller unwrapped.
        final String setterName = decrypt(18585, 222) + property.substring(0, 1).toUpperCase(Locale.ENGLISH) + property.substring(1);
        final String prefix = Settings.getMarker();
        Method method = null;
        for (final Object element : methods) {
            final Method candidate = (Method) element;
            // The first method in list order with this name and one parameter wins; getMethods
            // gives no fixed order, so with overloaded setters the one picked is not defined.
            if (candidate.getName().equals(setterName) && candidate.getParameterTypes().length == 1) {
                method = candidate;
                break;
            }
        }
        if (method == null) {
            // The second lookup upper-cases the whole property, so "url" now looks for the slot 5
            // prefix plus "URL".
            final String upperProperty = decrypt(18585, 222) + property.toUpperCase(Locale.ENGLISH);
            for (final Object element : methods) {
                final Method candidate = (Method) element;
                if (candidate.getName().equals(upperProperty) && candidate.getParameterTypes().length == 1) {
                    method = candidate;
                    break;
                }
            }
        }
        // Both lookups failed; the same template and arguments go to the logger and into the
        // exception message.
        if (method == null) {
            ReflectionUtils.logger.log(decrypt(18590, 1376), property, target.getClass());
            throw new RuntimeException(String.format(decrypt(18590, 1376), property, target.getClass()));
        }
        try {
            // Only int, long, boolean, their wrappers and String get a conversion, and each
            // conversion starts from value.toString(), so any Object whose text is a valid literal
            // will do.
            final Class parameterTypes = method.getParameterTypes()[0];
            // parseInt throws NumberFormatException for text such as "12x" or a number outside int
            // range, which the catch below wraps.
            if (parameterTypes == Integer.TYPE || parameterTypes == Integer.class) {
                method.invoke(target, Integer.parseInt(value.toString()));
                return;
            }
            if (parameterTypes == Long.TYPE || parameterTypes == Long.class) {
                method.invoke(target, Long.parseLong(value.toString()));
                return;
            }
            // parseBoolean never throws: "TRUE" or "true" give true and any other text, "yes"
            // included, gives false.
            if (parameterTypes == Boolean.TYPE || parameterTypes == Boolean.class) {
                method.invoke(target, Boolean.parseBoolean(value.toString()));
                return;
            }
            // String parameters get value.toString(), so a non-String value arrives as its text.
            if (parameterTypes == String.class) {
                method.invoke(target, value.toString());
                return;
            }
            // Any other parameter type receives the value as stored; if its type does not fit,
            // invoke throws IllegalArgumentException, which the catch wraps like a conversion
            // failure.
            method.invoke(target, value);
        }
        catch (final Exception ex) {
            // Also reached when value is null and a conversion branch calls toString on it, and
            // when the setter itself throws, in which case ex is the InvocationTargetException
            // around that exception.
            ReflectionUtils.logger.log(decrypt(18588, 4712), property, target.getClass(), ex);
            throw new RuntimeException(ex);
        }
    }

    // Decodes an entry of the string table once and caches it.
    private static final String decrypt(final int index, final int seed) {
        // XOR with 0x489C maps the callers' index values to small slots: 18585 is 0x4899, and
        // 0x4899 ^ 0x489C is 5. An index outside 18584 to 18591 gives a slot past the end of the
        // eight-entry table and throws ArrayIndexOutOfBoundsException.
        final int slot = (index ^ 0x489C) & 0xFFFF;
        // Once a slot is cached, later calls return it whatever seed they pass, so each slot must
        // always be asked for with the same seed or the first caller's result wins.
        if (ReflectionUtils.stringCache[slot] == null) {
            // Works on a copy of the encoded entry, so stringTable itself stays encoded.
            final char[] chars = ReflectionUtils.stringTable[slot].toCharArray();
            final int offset;
            // The low byte of the first encoded character picks an offset from this table; that
            // first character is still decoded as part of the string in the loop below.
            switch (chars[0] & 0xFF) {
                case 0: {
                    offset = 0;
                    break;
                }
                case 1: {
                    offset = 181;
                    break;
                }
                case 2: {
                    offset = 143;
                    break;
                }
                case 3: {
                    offset = 139;
                    break;
                }
                case 4: {
                    offset = 221;
                    break;
                }
                case 5: {
                    offset = 154;
                    break;
                }
                case 6: {
                    offset = 125;
                    break;
                }
                case 7: {
                    offset = 76;
                    break;
                }
                case 8: {
                    offset = 44;
                    break;
                }
                case 9: {
                    offset = 203;
                    break;
                }
                case 10: {
                    offset = 128;
                    break;
                }
                case 11: {
                    offset = 110;
                    break;
                }
                case 12: {
                    offset = 137;
                    break;
                }
                case 13: {
                    offset = 188;
                    break;
                }
                case 14: {
                    offset = 169;
                    break;
                }
                case 15: {
                    offset = 80;
                    break;
                }
                case 16: {
                    offset = 89;
                    break;
                }
                case 17: {
                    offset = 99;
                    break;
                }
                case 18: {
                    offset = 142;
                    break;
                }
                case 19: {
                    offset = 8;
                    break;
                }
                case 20: {
                    offset = 159;
                    break;
                }
                case 21: {
                    offset = 218;
                    break;
                }
                case 22: {
                    offset = 14;
                    break;
                }
                case 23: {
                    offset = 151;
                    break;
                }
                case 24: {
                    offset = 232;
                    break;
                }
                case 25: {
                    offset = 84;
                    break;
                }
                case 26: {
                    offset = 163;
                    break;
                }
                case 27: {
                    offset = 195;
                    break;
                }
                case 28: {
                    offset = 220;
                    break;
                }
                case 29: {
                    offset = 73;
                    break;
                }
                case 30: {
                    offset = 253;
                    break;
                }
                case 31: {
                    offset = 134;
                    break;
                }
                case 32: {
                    offset = 187;
                    break;
                }
                case 33: {
                    offset = 179;
                    break;
                }
                case 34: {
                    offset = 120;
                    break;
                }
                case 35: {
                    offset = 26;
                    break;
                }
                case 36: {
                    offset = 199;
                    break;
                }
                case 37: {
                    offset = 90;
                    break;
                }
                case 38: {
                    offset = 205;
                    break;
                }
                case 39: {
                    offset = 18;
                    break;
                }
                case 40: {
                    offset = 167;
                    break;
                }
                case 41: {
                    offset = 21;
                    break;
                }
                case 42: {
                    offset = 161;
                    break;
                }
                case 43: {
                    offset = 106;
                    break;
                }
                case 44: {
                    offset = 251;
                    break;
                }
                case 45: {
                    offset = 191;
                    break;
                }
                case 46: {
                    offset = 3;
                    break;
                }
                case 47: {
                    offset = 158;
                    break;
                }
                case 48: {
                    offset = 150;
                    break;
                }
                case 49: {
                    offset = 190;
                    break;
                }
                case 50: {
                    offset = 166;
                    break;
                }
                case 51: {
                    offset = 229;
                    break;
                }
                case 52: {
                    offset = 81;
                    break;
                }
                case 53: {
                    offset = 152;
                    break;
                }
                case 54: {
                    offset = 226;
                    break;
                }
                case 55: {
                    offset = 185;
                    break;
                }
                case 56: {
                    offset = 72;
                    break;
                }
                case 57: {
                    offset = 40;
                    break;
                }
                case 58: {
                    offset = 200;
                    break;
                }
                case 59: {
                    offset = 31;
                    break;
                }
                case 60: {
                    offset = 180;
                    break;
                }
                case 61: {
                    offset = 36;
                    break;
                }
                case 62: {
                    offset = 49;
                    break;
                }
                case 63: {
                    offset = 127;
                    break;
                }
                case 64: {
                    offset = 174;
                    break;
                }
                case 65: {
                    offset = 45;
                    break;
                }
                case 66: {
                    offset = 138;
                    break;
                }
                case 67: {
                    offset = 131;
                    break;
                }
                case 68: {
                    offset = 28;
                    break;
                }
                case 69: {
                    offset = 5;
                    break;
                }
                case 70: {
                    offset = 85;
                    break;
                }
                case 71: {
                    offset = 243;
                    break;
                }
                case 72: {
                    offset = 237;
                    break;
                }
                case 73: {
                    offset = 238;
                    break;
                }
                case 74: {
                    offset = 170;
                    break;
                }
                case 75: {
                    offset = 66;
                    break;
                }
                case 76: {
                    offset = 107;
                    break;
                }
                case 77: {
                    offset = 216;
                    break;
                }
                case 78: {
                    offset = 132;
                    break;
                }
                case 79: {
                    offset = 172;
                    break;
                }
                case 80: {
                    offset = 168;
                    break;
                }
                case 81: {
                    offset = 16;
                    break;
                }
                case 82: {
                    offset = 123;
                    break;
                }
                case 83: {
                    offset = 104;
                    break;
                }
                case 84: {
                    offset = 82;
                    break;
                }
                case 85: {
                    offset = 10;
                    break;
                }
                case 86: {
                    offset = 32;
                    break;
                }
                case 87: {
                    offset = 30;
                    break;
                }
                case 88: {
                    offset = 37;
                    break;
                }
                case 89: {
                    offset = 146;
                    break;
                }
                case 90: {
                    offset = 13;
                    break;
                }
                case 91: {
                    offset = 97;
                    break;
                }
                case 92: {
                    offset = 59;
                    break;
                }
                case 93: {
                    offset = 17;
                    break;
                }
                case 94: {
                    offset = 114;
                    break;
                }
                case 95: {
                    offset = 78;
                    break;
                }
                case 96: {
                    offset = 70;
                    break;
                }
                case 97: {
                    offset = 67;
                    break;
                }
                case 98: {
                    offset = 149;
                    break;
                }
                case 99: {
                    offset = 197;
                    break;
                }
                case 100: {
                    offset = 25;
                    break;
                }
                case 101: {
                    offset = 50;
                    break;
                }
                case 102: {
                    offset = 68;
                    break;
                }
                case 103: {
                    offset = 53;
                    break;
                }
                case 104: {
                    offset = 51;
                    break;
                }
                case 105: {
                    offset = 194;
                    break;
                }
                case 106: {
                    offset = 135;
                    break;
                }
                case 107: {
                    offset = 234;
                    break;
                }
                case 108: {
                    offset = 4;
                    break;
                }
                case 109: {
                    offset = 136;
                    break;
                }
                case 110: {
                    offset = 105;
                    break;
                }
                case 111: {
                    offset = 248;
                    break;
                }
                case 112: {
                    offset = 245;
                    break;
                }
                case 113: {
                    offset = 83;
                    break;
                }
                case 114: {
                    offset = 57;
                    break;
                }
                case 115: {
                    offset = 108;
                    break;
                }
                case 116: {
                    offset = 23;
                    break;
                }
                case 117: {
                    offset = 54;
                    break;
                }
                case 118: {
                    offset = 192;
                    break;
                }
                case 119: {
                    offset = 249;
                    break;
                }
                case 120: {
                    offset = 74;
                    break;
                }
                case 121: {
                    offset = 100;
                    break;
                }
                case 122: {
                    offset = 109;
                    break;
                }
                case 123: {
                    offset = 230;
                    break;
                }
                case 124: {
                    offset = 46;
                    break;
                }
                case 125: {
                    offset = 52;
                    break;
                }
                case 126: {
                    offset = 38;
                    break;
                }
                case 127: {
                    offset = 115;
                    break;
                }
                case 128: {
                    offset = 12;
                    break;
                }
                case 129: {
                    offset = 240;
                    break;
                }
                case 130: {
                    offset = 210;
                    break;
                }
                case 131: {
                    offset = 215;
                    break;
                }
                case 132: {
                    offset = 153;
                    break;
                }
                case 133: {
                    offset = 86;
                    break;
                }
                case 134: {
                    offset = 27;
                    break;
                }
                case 135: {
                    offset = 92;
                    break;
                }
                case 136: {
                    offset = 15;
                    break;
                }
                case 137: {
                    offset = 162;
                    break;
                }
                case 138: {
                    offset = 91;
                    break;
                }
                case 139: {
                    offset = 206;
                    break;
                }
                case 140: {
                    offset = 9;
                    break;
                }
                case 141: {
                    offset = 41;
                    break;
                }
                case 142: {
                    offset = 217;
                    break;
                }
                case 143: {
                    offset = 250;
                    break;
                }
                case 144: {
                    offset = 29;
                    break;
                }
                case 145: {
                    offset = 47;
                    break;
                }
                case 146: {
                    offset = 101;
                    break;
                }
                case 147: {
                    offset = 164;
                    break;
                }
                case 148: {
                    offset = 117;
                    break;
                }
                case 149: {
                    offset = 184;
                    break;
                }
                case 150: {
                    offset = 224;
                    break;
                }
                case 151: {
                    offset = 208;
                    break;
                }
                case 152: {
                    offset = 144;
                    break;
                }
                case 153: {
                    offset = 63;
                    break;
                }
                case 154: {
                    offset = 39;
                    break;
                }
                case 155: {
                    offset = 113;
                    break;
                }
                case 156: {
                    offset = 55;
                    break;
                }
                case 157: {
                    offset = 198;
                    break;
                }
                case 158: {
                    offset = 193;
                    break;
                }
                case 159: {
                    offset = 244;
                    break;
                }
                case 160: {
                    offset = 56;
                    break;
                }
                case 161: {
                    offset = 189;
                    break;
                }
                case 162: {
                    offset = 212;
                    break;
                }
                case 163: {
                    offset = 207;
                    break;
                }
                case 164: {
                    offset = 133;
                    break;
                }
                case 165: {
                    offset = 223;
                    break;
                }
                case 166: {
                    offset = 103;
                    break;
                }
                case 167: {
                    offset = 88;
                    break;
                }
                case 168: {
                    offset = 64;
                    break;
                }
                case 169: {
                    offset = 22;
                    break;
                }
                case 170: {
                    offset = 255;
                    break;
                }
                case 171: {
                    offset = 175;
                    break;
                }
                case 172: {
                    offset = 141;
                    break;
                }
                case 173: {
                    offset = 196;
                    break;
                }
                case 174: {
                    offset = 7;
                    break;
                }
                case 175: {
                    offset = 43;
                    break;
                }
                case 176: {
                    offset = 176;
                    break;
                }
                case 177: {
                    offset = 6;
                    break;
                }
                case 178: {
                    offset = 75;
                    break;
                }
                case 179: {
                    offset = 225;
                    break;
                }
                case 180: {
                    offset = 171;
                    break;
                }
                case 181: {
                    offset = 94;
                    break;
                }
                case 182: {
                    offset = 130;
                    break;
                }
                case 183: {
                    offset = 236;
                    break;
                }
                case 184: {
                    offset = 213;
                    break;
                }
                case 185: {
                    offset = 239;
                    break;
                }
                case 186: {
                    offset = 204;
                    break;
                }
                case 187: {
                    offset = 211;
                    break;
                }
                case 188: {
                    offset = 1;
                    break;
                }
                case 189: {
                    offset = 71;
                    break;
                }
                case 190: {
                    offset = 247;
                    break;
                }
                case 191: {
                    offset = 65;
                    break;
                }
                case 192: {
                    offset = 156;
                    break;
                }
                case 193: {
                    offset = 165;
                    break;
                }
                case 194: {
                    offset = 96;
                    break;
                }
                case 195: {
                    offset = 35;
                    break;
                }
                case 196: {
                    offset = 227;
                    break;
                }
                case 197: {
                    offset = 61;
                    break;
                }
                case 198: {
                    offset = 202;
                    break;
                }
                case 199: {
                    offset = 254;
                    break;
                }
                case 200: {
                    offset = 233;
                    break;
                }
                case 201: {
                    offset = 246;
                    break;
                }
                case 202: {
                    offset = 95;
                    break;
                }
                case 203: {
                    offset = 119;
                    break;
                }
                case 204: {
                    offset = 222;
                    break;
                }
                case 205: {
                    offset = 126;
                    break;
                }
                case 206: {
                    offset = 48;
                    break;
                }
                case 207: {
                    offset = 145;
                    break;
                }
                case 208: {
                    offset = 160;
                    break;
                }
                case 209: {
                    offset = 111;
                    break;
                }
                case 210: {
                    offset = 148;
                    break;
                }
                case 211: {
                    offset = 183;
                    break;
                }
                case 212: {
                    offset = 173;
                    break;
                }
                case 213: {
                    offset = 124;
                    break;
                }
                case 214: {
                    offset = 116;
                    break;
                }
                case 215: {
                    offset = 34;
                    break;
                }
                case 216: {
                    offset = 93;
                    break;
                }
                case 217: {
                    offset = 20;
                    break;
                }
                case 218: {
                    offset = 177;
                    break;
                }
                case 219: {
                    offset = 209;
                    break;
                }
                case 220: {
                    offset = 231;
                    break;
                }
                case 221: {
                    offset = 186;
                    break;
                }
                case 222: {
                    offset = 33;
                    break;
                }
                case 223: {
                    offset = 201;
                    break;
                }
                case 224: {
                    offset = 228;
                    break;
                }
                case 225: {
                    offset = 42;
                    break;
                }
                case 226: {
                    offset = 242;
                    break;
                }
                case 227: {
                    offset = 140;
                    break;
                }
                case 228: {
                    offset = 77;
                    break;
                }
                case 229: {
                    offset = 60;
                    break;
                }
                case 230: {
                    offset = 102;
                    break;
                }
                case 231: {
                    offset = 2;
                    break;
                }
                case 232: {
                    offset = 118;
                    break;
                }
                case 233: {
                    offset = 241;
                    break;
                }
                case 234: {
                    offset = 62;
                    break;
                }
                case 235: {
                    offset = 129;
                    break;
                }
                case 236: {
                    offset = 178;
                    break;
                }
                case 237: {
                    offset = 157;
                    break;
                }
                case 238: {
                    offset = 219;
                    break;
                }
                case 239: {
                    offset = 182;
                    break;
                }
                case 240: {
                    offset = 58;
                    break;
                }
                case 241: {
                    offset = 122;
                    break;
                }
                case 242: {
                    offset = 19;
                    break;
                }
                case 243: {
                    offset = 69;
                    break;
                }
                case 244: {
                    offset = 235;
                    break;
                }
                case 245: {
                    offset = 79;
                    break;
                }
                case 246: {
                    offset = 214;
                    break;
                }
                case 247: {
                    offset = 147;
                    break;
                }
                case 248: {
                    offset = 11;
                    break;
                }
                case 249: {
                    offset = 24;
                    break;
                }
                case 250: {
                    offset = 87;
                    break;
                }
                case 251: {
                    offset = 252;
                    break;
                }
                case 252: {
                    offset = 98;
                    break;
                }
                case 253: {
                    offset = 112;
                    break;
                }
                case 254: {
                    offset = 155;
                    break;
                }
                // Reached only for a low byte of 255, since every value from 0 to 254 has its own
                // case.
                default: {
                    offset = 121;
                    break;
                }
            }
            // The low byte of seed minus the offset, wrapped into 0 to 255, starts the key for
            // even positions. With seed 222 the low byte is 222, so an offset of 181 would give
            // 41.
            int evenKey = (seed & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second byte of seed, less the offset and wrapped the same way, starts the key
            // for odd positions. A negative seed works through the 0xFFFF mask: -28912 becomes
            // 36624, whose high byte is 143 and low byte 16.
            int oddKey = ((seed & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys that each advance from their own last
            // decoded character, so every character depends on the earlier ones of the same parity
            // and the string must be decoded from its start.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] ^= (char)evenKey;
                    // Rotates the 8-bit key right by 3, since the bits shifted up by 5 past bit 7
                    // are dropped by the mask, then mixes in the character just decoded. Only the
                    // low byte of each character is changed by the key.
                    evenKey = ((chars[i] ^ (evenKey >>> 3 | evenKey << 5)) & 0xFF);
                }
                else {
                    chars[i] ^= (char)oddKey;
                    oddKey = ((chars[i] ^ (oddKey >>> 3 | oddKey << 5)) & 0xFF);
                }
            }
            // Interned, so a decoded string equal to another interned string shares one instance
            // with it.
            ReflectionUtils.stringCache[slot] = new String(chars).intern();
        }
        return ReflectionUtils.stringCache[slot];
    }

    static {
        // The class's fully qualified name, welsara.ReflectionUtils, is 23 characters long, so
        // this loop exits at once; a rename that changes that length would make class
        // initialization spin here forever.
        while (ReflectionUtils.class.getName().length() != 23) {}
        // Builds the string table from two length-prefixed blocks.
        final String[] table = new String[8];
        // Number of parts stored so far; more than eight parts would overrun table.
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // Length of the first part of the first block; each later part's length is read from the
        // character just after the previous part.
        int partLength = '&';
        // Starts at -1 because each pass first steps position past a length character, so the
        // first part begins at 0. With a first part of 38 characters the next length sits at 38
        // and the second part begins at 39.
        int position = -1;
        // Base key for the first block; it changes to 125 for the second.
        int key = 79;
        boolean lastBlock = false;
        while (true) {
            ++position;
            // A length character that reaches past the end of data makes substring throw, which
            // would fail class initialization.
            final char[] chars = data.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                final int mask;
                // The mask cycles with period 7 over the position within the part, starting again
                // at each new part.
                switch (index % 7) {
                    case 0: {
                        mask = 89;
                        break;
                    }
                    case 1: {
                        mask = 47;
                        break;
                    }
                    case 2: {
                        mask = 35;
                        break;
                    }
                    case 3: {
                        mask = 48;
                        break;
                    }
                    case 4: {
                        mask = 68;
                        break;
                    }
                    case 5: {
                        mask = 23;
                        break;
                    }
                    default: {
                        mask = 28;
                        break;
                    }
                }
                // Each character is XORed with the block key combined with the mask for its
                // position; since the do-while tests the length only after the first character,
                // every part must be at least one character long.
                chars[index] ^= (key ^ mask);
                ++index;
            } while (index < chars.length);
            // Table slots fill in the order the parts appear, which is the order decrypt's slot
            // numbers refer to.
            table[count++] = new String(chars).intern();
            // position now points at the length character of the next part, or at the end of the
            // block.
            position += partLength;
            // More data remains in this block, so its length character sets the next part's size.
            if (position < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            // Both blocks have been read once this flag is set, so the second block ends the loop.
            if (lastBlock) {
                break;
            }
            // Resets the reading state for the second block, whose first part is 8 characters and
            // whose key is 125.
            data = "";
            dataLength = "".length();
            partLength = '\b';
            position = -1;
            key = 125;
            lastBlock = true;
        }
        // Assigned before stringCache and before decrypt is first called below, since decrypt
        // reads both arrays.
        stringTable = table;
        // One cache entry per table slot, all starting null.
        stringCache = new String[8];
        logger = Logger2.getLogger(ReflectionUtils.class);
        // First decrypt call in the class; slot 1 holds the accessor regex, compiled once here.
        accessorPattern = Pattern.compile(decrypt(18589, -25930));
        // The condition needs the name length to differ from 23 as well as the final and
        // non-public flags, so under the current 23-character name this loop also exits at once.
        while (ReflectionUtils.class.getName().length() != 23
                && (ReflectionUtils.class.getModifiers() & 0x10) != 0
                && (ReflectionUtils.class.getModifiers() & 1) == 0) {}
    }
}
