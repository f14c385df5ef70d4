package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/*
 * Scans a jar file or class directory for class names and instantiates
 * the matching implementations of a given type.
 */
final class ClassScanner {
    private transient boolean cacheEnabled;
    private transient boolean silent;
    private transient boolean logTiming;
    private transient boolean fallbackMode;
    private transient String cachedRoot;
    private transient String cachedPackage;
    private transient List cachedClasses;
    private final transient PluginHost config;

    public ClassScanner(PluginHost config) {
        this.cacheEnabled = true;
        this.silent = true;
        this.logTiming = false;
        this.fallbackMode = false;
        this.config = config;
    }

    public static final String getClassLocation(Class cls) {
        URL url = null;
        try {
            url = cls.getProtectionDomain().getCodeSource().getLocation();
            return url.toURI().getPath();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            throw new AssertionError(decodeString(27945, 21402) + url);
        }
    }

    public final void loadClasses(String packageName) {
        boolean flag = Diagnostics.isTraceEnabled();
        List list = findClassNames(packageName, "");
        for (String className : (List<String>) list) {
            try {
                Class.forName(className);
            } catch (Throwable th) {
                ExceptionHook.onCaught();
                if (!flag || !silent) {
                    if (flag) {
                        System.err.print(decodeString(27937, 14098) + className);
                    }
                    System.err.println(stackTraceToString(th));
                }
            }
            if (!flag) {
                break;
            }
        }
    }

    public final List collectClasses(File file, List list, String prefix) {
        File[] files = file.listFiles();
        boolean flag = Diagnostics.isTraceEnabled();
        if (flag && files == null) {
            return list;
        }
        int len = files.length;
        int index = 0;
        while (index < len) {
            File child = files[index];
            boolean directory = child.isDirectory();
            if (flag && directory && !child.getPath().equals(file.getPath())) {
                // Descend into the sub directory with the extended name prefix
                collectClasses(child, list,
                        prefix.equals("")
                                ? child.getName()
                                : prefix + "" + child.getName());
            } else if (flag ? child.getName().endsWith(decodeString(27946, 23025)) : directory) {
                String fileName = child.getName();
                String className = fileName.substring(
                        0,
                        fileName.length() - 6);
                list.add(prefix + "" + className);
            }
            index++;
            if (!flag) {
                break;
            }
        }
        return list;
    }

    public final List findClassNames(String rootPath, String rootPackage) {
        long startTime = System.nanoTime();
        boolean flag = Diagnostics.isTraceSuppressed();
        String packageName = rootPackage.replace('.', '/');
        // Reuse the previous result when it was made for the same root and package
        if ((flag || cacheEnabled) && cachedClasses != null) {
            boolean cached = packageName.equals(cachedPackage);
            if (!flag && cached) {
                cached = rootPath.equals(cachedRoot);
            }
            if (cached) {
                return cachedClasses;
            }
        }
        List list = new ArrayList<>();
        File root = new File(rootPath);
        JarInputStream jarInputStream = null;
        try {
            if (!root.isDirectory()) {
                jarInputStream = new JarInputStream(new FileInputStream(root));
                JarEntry jarEntry;
                while ((jarEntry = jarInputStream.getNextJarEntry()) != null) {
                    String entryName = jarEntry.getName();
                    if (entryName.startsWith(packageName) && entryName.endsWith(decodeString(27946, 23025))) {
                        String qualifiedName = entryName.replace('/', '.');
                        String className = qualifiedName.substring(
                                0,
                                qualifiedName.length() - 6);
                        list.add(className);
                    }
                }
            } else {
                list = collectClasses(root, list, "");
            }
        } catch (Exception exception) {
            ExceptionHook.onCaught();
            exception.printStackTrace();
        } finally {
            if (flag || jarInputStream != null) {
                try {
                    jarInputStream.close();
                } catch (IOException iOException) {
                    ExceptionHook.onCaught();
                    iOException.printStackTrace();
                }
            }
        }
        if (!flag && cacheEnabled) {
            this.cachedRoot = rootPath;
            cachedPackage = packageName;
            cachedClasses = list;
        }
        if (flag ? cacheEnabled : logTiming) {
            System.out.println(decodeString(27941, 25445) + NumberFormats.formatShort((System.nanoTime() - startTime) / 1000.0 / 1000.0) + decodeString(27936, -6461));
        }
        return list;
    }

    public final List findSubtypes(String root, String packageName, Class parent) {
        boolean flag = Diagnostics.isTraceEnabled();
        long startTime = System.nanoTime();
        List<Class> subtypes = new ArrayList<>();
        List list = findClassNames(root, packageName);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String className = (String) iterator.next();
            try {
                Class c = Class.forName(className);
                int modifiers = c.getModifiers();
                if (parent.isAssignableFrom(c)
                        && !Modifier.isAbstract(modifiers)
                        && !Modifier.isInterface(modifiers)
                        && c != parent) {
                    subtypes.add(c);
                }
            } catch (Throwable th) {
                ExceptionHook.onCaught();
                if (!flag || !silent) {
                    if (flag) {
                        System.err.print(decodeString(27937, 14098) + className);
                    }
                    System.err.println(stackTraceToString(th));
                }
            }
            if (!flag) {
                break;
            }
        }
        if (logTiming) {
            System.out.println(decodeString(27938, 573) + NumberFormats.formatShort((System.nanoTime() - startTime) / 1000.0 / 1000.0) + decodeString(27936, -6461));
        }
        if (AbstractComponent.getCounter() != 0) {
            Diagnostics.setTraceEnabled(!flag);
        }
        return subtypes;
    }

    public final List instantiateFrom(Class parent, Class[] configParams, Object... constructorArgs) {
        return instantiateMatches(getClassLocation(parent), "", parent,
                configParams, constructorArgs);
    }

    public final List instantiateMatches(String scanPath, String packageFilter, Class parent, Class[] configParams, Object... constructorArgs) {
        boolean flag = Diagnostics.isTraceEnabled();
        long startTime = System.nanoTime();
        List list = findSubtypes(scanPath, packageFilter, parent);
        List instances = new ArrayList<>();
        Constructor constructor = null;
        for (Class cls : (List<Class>) list) {
            if (!flag) {
                return instances;
            }
            if (cls.getAnnotation(SkipScan.class) != null) {
                continue;
            }
            Annotation annotation;
            if (this.fallbackMode) {
                annotation = cls.getAnnotation(Priority.class);
            } else {
                annotation = cls.getAnnotation(Marker.class);
                if (annotation == null) {
                    continue;
                }
                annotation = cls.getAnnotation(Priority.class);
            }
            Priority priority = (Priority) annotation;
            // Skip classes made for another host version
            if (priority != null && this.config != null && priority.value() != this.config.getVersion()) {
                continue;
            }
            constructor = null;
            try {
                try {
                    constructor = cls.getDeclaredConstructor(configParams);
                    if (!Modifier.isPublic(constructor.getModifiers())) {
                        constructor.setAccessible(true);
                    }
                } catch (Throwable th) {
                    ExceptionHook.onCaught();
                    constructor = cls.getConstructor(configParams);
                }
                if (constructor == null) {
                    throw new NoSuchMethodException(decodeString(27939, -8224) + cls.getName()
                            + decodeString(27942, -3115) + Arrays.toString(configParams));
                }
                instances.add(constructor.newInstance(constructorArgs));
            } catch (Throwable th) {
                ExceptionHook.onCaught();
                String parameterTypes = null;
                if (constructor != null) {
                    parameterTypes = Arrays.toString(constructor.getParameterTypes());
                }
                System.err.println(cls.getName() + decodeString(27943, -31592) + parameterTypes);
                th.printStackTrace();
            }
        }
        if (logTiming) {
            System.out.println(decodeString(27940, 28484) + NumberFormats.formatShort((System.nanoTime() - startTime) / 1000.0 / 1000.0) + decodeString(27936, -6461));
        }
        return instances;
    }

    public final void setCacheEnabled(boolean cacheEnabled) {
        boolean flag = Diagnostics.isTraceEnabled();
        this.cacheEnabled = cacheEnabled;
        if (flag) {
            if (cacheEnabled) {
                return;
            }
            cachedRoot = null;
            cachedPackage = null;
        }
        this.cachedClasses = null;
    }

    private static final String stackTraceToString(Throwable th) {
        final boolean flag = Diagnostics.isTraceSuppressed();
        StringWriter stringWriter = null;
        try {
            stringWriter = new StringWriter();
            printCauseChain(th, stringWriter);
            return stringWriter.toString();
        } finally {
            if (flag || stringWriter != null) {
                try {
                    stringWriter.close();
                } catch (IOException iOException) {
                    ExceptionHook.onCaught();
                }
            }
        }
    }

    private static final void printCauseChain(Throwable th, StringWriter stringWriter) {
        final boolean flag = Diagnostics.isTraceSuppressed();
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(stringWriter);
            while (th != null) {
                printWriter.println(th);
                StackTraceElement[] arrayOfStackTraceElement = th.getStackTrace();
                if (flag) {
                    return;
                }
                for (StackTraceElement stackTraceElement : arrayOfStackTraceElement) {
                    printWriter.println(decodeString(27947, 25589) + stackTraceElement);
                }
                th = th.getCause();
                if (th != null) {
                    printWriter.print(decodeString(27944, 2775));
                }
            }
        } finally {
            if (flag || printWriter != null) {
                printWriter.close();
            }
        }
    }

    protected static transient String pathPrefix;
    private static final transient String[] encodedStrings;
    private static final transient String[] decodedStrings;

    /*
     * Decodes one of the class's encoded string constants and caches the result.
     */
    private static final String decodeString(final int n, final int k0) {
        final int n2 = (n ^ 0x6D21) & 0xFFFF;
        if (ClassScanner.decodedStrings[n2] == null) {
            final char[] charArray = ClassScanner.encodedStrings[n2].toCharArray();
            int k1 = 0;
            switch (charArray[0] & 0xFF) {
                case 0: {
                    k1 = 85;
                    break;
                }
                case 1: {
                    k1 = 30;
                    break;
                }
                case 2: {
                    k1 = 234;
                    break;
                }
                case 3: {
                    k1 = 189;
                    break;
                }
                case 4: {
                    k1 = 135;
                    break;
                }
                case 5: {
                    k1 = 197;
                    break;
                }
                case 6: {
                    k1 = 155;
                    break;
                }
                case 7: {
                    k1 = 223;
                    break;
                }
                case 8: {
                    k1 = 118;
                    break;
                }
                case 9: {
                    k1 = 69;
                    break;
                }
                case 10: {
                    k1 = 74;
                    break;
                }
                case 11: {
                    k1 = 136;
                    break;
                }
                case 12: {
                    k1 = 150;
                    break;
                }
                case 13: {
                    k1 = 79;
                    break;
                }
                case 14: {
                    k1 = 134;
                    break;
                }
                case 15: {
                    k1 = 152;
                    break;
                }
                case 16: {
                    k1 = 130;
                    break;
                }
                case 17: {
                    k1 = 103;
                    break;
                }
                case 18: {
                    k1 = 236;
                    break;
                }
                case 19: {
                    k1 = 184;
                    break;
                }
                case 20: {
                    k1 = 96;
                    break;
                }
                case 21: {
                    k1 = 200;
                    break;
                }
                case 22: {
                    k1 = 160;
                    break;
                }
                case 23: {
                    k1 = 78;
                    break;
                }
                case 24: {
                    k1 = 129;
                    break;
                }
                case 25: {
                    k1 = 18;
                    break;
                }
                case 26: {
                    k1 = 199;
                    break;
                }
                case 27: {
                    k1 = 60;
                    break;
                }
                case 28: {
                    k1 = 2;
                    break;
                }
                case 29: {
                    k1 = 205;
                    break;
                }
                case 30: {
                    k1 = 124;
                    break;
                }
                case 31: {
                    k1 = 55;
                    break;
                }
                case 32: {
                    k1 = 247;
                    break;
                }
                case 33: {
                    k1 = 14;
                    break;
                }
                case 34: {
                    k1 = 172;
                    break;
                }
                case 35: {
                    k1 = 58;
                    break;
                }
                case 36: {
                    k1 = 246;
                    break;
                }
                case 37: {
                    k1 = 145;
                    break;
                }
                case 38: {
                    k1 = 54;
                    break;
                }
                case 39: {
                    k1 = 97;
                    break;
                }
                case 40: {
                    k1 = 225;
                    break;
                }
                case 41: {
                    k1 = 12;
                    break;
                }
                case 42: {
                    k1 = 13;
                    break;
                }
                case 43: {
                    k1 = 254;
                    break;
                }
                case 44: {
                    k1 = 144;
                    break;
                }
                case 45: {
                    k1 = 23;
                    break;
                }
                case 46: {
                    k1 = 176;
                    break;
                }
                case 47: {
                    k1 = 195;
                    break;
                }
                case 48: {
                    k1 = 245;
                    break;
                }
                case 49: {
                    k1 = 157;
                    break;
                }
                case 50: {
                    k1 = 127;
                    break;
                }
                case 51: {
                    k1 = 214;
                    break;
                }
                case 52: {
                    k1 = 109;
                    break;
                }
                case 53: {
                    k1 = 61;
                    break;
                }
                case 54: {
                    k1 = 110;
                    break;
                }
                case 55: {
                    k1 = 251;
                    break;
                }
                case 56: {
                    k1 = 250;
                    break;
                }
                case 57: {
                    k1 = 126;
                    break;
                }
                case 58: {
                    k1 = 16;
                    break;
                }
                case 59: {
                    k1 = 191;
                    break;
                }
                case 60: {
                    k1 = 178;
                    break;
                }
                case 61: {
                    k1 = 8;
                    break;
                }
                case 62: {
                    k1 = 188;
                    break;
                }
                case 63: {
                    k1 = 56;
                    break;
                }
                case 64: {
                    k1 = 57;
                    break;
                }
                case 65: {
                    k1 = 227;
                    break;
                }
                case 66: {
                    k1 = 39;
                    break;
                }
                case 67: {
                    k1 = 5;
                    break;
                }
                case 68: {
                    k1 = 125;
                    break;
                }
                case 69: {
                    k1 = 93;
                    break;
                }
                case 70: {
                    k1 = 10;
                    break;
                }
                case 71: {
                    k1 = 253;
                    break;
                }
                case 72: {
                    k1 = 105;
                    break;
                }
                case 73: {
                    k1 = 114;
                    break;
                }
                case 74: {
                    k1 = 47;
                    break;
                }
                case 75: {
                    k1 = 32;
                    break;
                }
                case 76: {
                    k1 = 131;
                    break;
                }
                case 77: {
                    k1 = 207;
                    break;
                }
                case 78: {
                    k1 = 240;
                    break;
                }
                case 79: {
                    k1 = 249;
                    break;
                }
                case 80: {
                    k1 = 243;
                    break;
                }
                case 81: {
                    k1 = 143;
                    break;
                }
                case 82: {
                    k1 = 201;
                    break;
                }
                case 83: {
                    k1 = 142;
                    break;
                }
                case 84: {
                    k1 = 198;
                    break;
                }
                case 85: {
                    k1 = 42;
                    break;
                }
                case 86: {
                    k1 = 107;
                    break;
                }
                case 87: {
                    k1 = 159;
                    break;
                }
                case 88: {
                    k1 = 71;
                    break;
                }
                case 89: {
                    k1 = 238;
                    break;
                }
                case 90: {
                    k1 = 120;
                    break;
                }
                case 91: {
                    k1 = 228;
                    break;
                }
                case 92: {
                    k1 = 153;
                    break;
                }
                case 93: {
                    k1 = 45;
                    break;
                }
                case 94: {
                    k1 = 248;
                    break;
                }
                case 95: {
                    k1 = 237;
                    break;
                }
                case 96: {
                    k1 = 146;
                    break;
                }
                case 97: {
                    k1 = 19;
                    break;
                }
                case 98: {
                    k1 = 31;
                    break;
                }
                case 99: {
                    k1 = 37;
                    break;
                }
                case 100: {
                    k1 = 70;
                    break;
                }
                case 101: {
                    k1 = 158;
                    break;
                }
                case 102: {
                    k1 = 239;
                    break;
                }
                case 103: {
                    k1 = 132;
                    break;
                }
                case 104: {
                    k1 = 185;
                    break;
                }
                case 105: {
                    k1 = 226;
                    break;
                }
                case 106: {
                    k1 = 177;
                    break;
                }
                case 107: {
                    k1 = 89;
                    break;
                }
                case 108: {
                    k1 = 7;
                    break;
                }
                case 109: {
                    k1 = 154;
                    break;
                }
                case 110: {
                    k1 = 95;
                    break;
                }
                case 111: {
                    k1 = 11;
                    break;
                }
                case 112: {
                    k1 = 15;
                    break;
                }
                case 113: {
                    k1 = 99;
                    break;
                }
                case 114: {
                    k1 = 117;
                    break;
                }
                case 115: {
                    k1 = 206;
                    break;
                }
                case 116: {
                    k1 = 232;
                    break;
                }
                case 117: {
                    k1 = 230;
                    break;
                }
                case 118: {
                    k1 = 77;
                    break;
                }
                case 119: {
                    k1 = 161;
                    break;
                }
                case 120: {
                    k1 = 43;
                    break;
                }
                case 121: {
                    k1 = 9;
                    break;
                }
                case 122: {
                    k1 = 203;
                    break;
                }
                case 123: {
                    k1 = 233;
                    break;
                }
                case 124: {
                    k1 = 86;
                    break;
                }
                case 125: {
                    k1 = 164;
                    break;
                }
                case 126: {
                    k1 = 68;
                    break;
                }
                case 127: {
                    k1 = 83;
                    break;
                }
                case 128: {
                    k1 = 119;
                    break;
                }
                case 129: {
                    k1 = 75;
                    break;
                }
                case 130: {
                    k1 = 244;
                    break;
                }
                case 131: {
                    k1 = 209;
                    break;
                }
                case 132: {
                    k1 = 28;
                    break;
                }
                case 133: {
                    k1 = 81;
                    break;
                }
                case 134: {
                    k1 = 20;
                    break;
                }
                case 135: {
                    k1 = 149;
                    break;
                }
                case 136: {
                    k1 = 90;
                    break;
                }
                case 137: {
                    k1 = 46;
                    break;
                }
                case 138: {
                    k1 = 72;
                    break;
                }
                case 139: {
                    k1 = 217;
                    break;
                }
                case 140: {
                    k1 = 122;
                    break;
                }
                case 141: {
                    k1 = 181;
                    break;
                }
                case 142: {
                    k1 = 231;
                    break;
                }
                case 143: {
                    k1 = 235;
                    break;
                }
                case 144: {
                    k1 = 174;
                    break;
                }
                case 145: {
                    k1 = 50;
                    break;
                }
                case 146: {
                    k1 = 168;
                    break;
                }
                case 147: {
                    k1 = 171;
                    break;
                }
                case 148: {
                    k1 = 108;
                    break;
                }
                case 149: {
                    k1 = 17;
                    break;
                }
                case 150: {
                    k1 = 21;
                    break;
                }
                case 151: {
                    k1 = 0;
                    break;
                }
                case 152: {
                    k1 = 92;
                    break;
                }
                case 153: {
                    k1 = 219;
                    break;
                }
                case 154: {
                    k1 = 221;
                    break;
                }
                case 155: {
                    k1 = 64;
                    break;
                }
                case 156: {
                    k1 = 35;
                    break;
                }
                case 157: {
                    k1 = 29;
                    break;
                }
                case 158: {
                    k1 = 216;
                    break;
                }
                case 159: {
                    k1 = 49;
                    break;
                }
                case 160: {
                    k1 = 111;
                    break;
                }
                case 161: {
                    k1 = 140;
                    break;
                }
                case 162: {
                    k1 = 215;
                    break;
                }
                case 163: {
                    k1 = 169;
                    break;
                }
                case 164: {
                    k1 = 212;
                    break;
                }
                case 165: {
                    k1 = 80;
                    break;
                }
                case 166: {
                    k1 = 82;
                    break;
                }
                case 167: {
                    k1 = 87;
                    break;
                }
                case 168: {
                    k1 = 1;
                    break;
                }
                case 169: {
                    k1 = 25;
                    break;
                }
                case 170: {
                    k1 = 51;
                    break;
                }
                case 171: {
                    k1 = 4;
                    break;
                }
                case 172: {
                    k1 = 33;
                    break;
                }
                case 173: {
                    k1 = 220;
                    break;
                }
                case 174: {
                    k1 = 27;
                    break;
                }
                case 175: {
                    k1 = 67;
                    break;
                }
                case 176: {
                    k1 = 166;
                    break;
                }
                case 177: {
                    k1 = 113;
                    break;
                }
                case 178: {
                    k1 = 165;
                    break;
                }
                case 179: {
                    k1 = 48;
                    break;
                }
                case 180: {
                    k1 = 59;
                    break;
                }
                case 181: {
                    k1 = 44;
                    break;
                }
                case 182: {
                    k1 = 63;
                    break;
                }
                case 183: {
                    k1 = 210;
                    break;
                }
                case 184: {
                    k1 = 133;
                    break;
                }
                case 185: {
                    k1 = 148;
                    break;
                }
                case 186: {
                    k1 = 196;
                    break;
                }
                case 187: {
                    k1 = 202;
                    break;
                }
                case 188: {
                    k1 = 101;
                    break;
                }
                case 189: {
                    k1 = 139;
                    break;
                }
                case 190: {
                    k1 = 137;
                    break;
                }
                case 191: {
                    k1 = 255;
                    break;
                }
                case 192: {
                    k1 = 147;
                    break;
                }
                case 193: {
                    k1 = 84;
                    break;
                }
                case 194: {
                    k1 = 100;
                    break;
                }
                case 195: {
                    k1 = 193;
                    break;
                }
                case 196: {
                    k1 = 141;
                    break;
                }
                case 197: {
                    k1 = 102;
                    break;
                }
                case 198: {
                    k1 = 121;
                    break;
                }
                case 199: {
                    k1 = 52;
                    break;
                }
                case 200: {
                    k1 = 22;
                    break;
                }
                case 201: {
                    k1 = 3;
                    break;
                }
                case 202: {
                    k1 = 138;
                    break;
                }
                case 203: {
                    k1 = 26;
                    break;
                }
                case 204: {
                    k1 = 208;
                    break;
                }
                case 205: {
                    k1 = 211;
                    break;
                }
                case 206: {
                    k1 = 98;
                    break;
                }
                case 207: {
                    k1 = 76;
                    break;
                }
                case 208: {
                    k1 = 179;
                    break;
                }
                case 209: {
                    k1 = 180;
                    break;
                }
                case 210: {
                    k1 = 6;
                    break;
                }
                case 211: {
                    k1 = 156;
                    break;
                }
                case 212: {
                    k1 = 182;
                    break;
                }
                case 213: {
                    k1 = 194;
                    break;
                }
                case 214: {
                    k1 = 66;
                    break;
                }
                case 215: {
                    k1 = 128;
                    break;
                }
                case 216: {
                    k1 = 241;
                    break;
                }
                case 217: {
                    k1 = 112;
                    break;
                }
                case 218: {
                    k1 = 106;
                    break;
                }
                case 219: {
                    k1 = 192;
                    break;
                }
                case 220: {
                    k1 = 41;
                    break;
                }
                case 221: {
                    k1 = 34;
                    break;
                }
                case 222: {
                    k1 = 229;
                    break;
                }
                case 223: {
                    k1 = 115;
                    break;
                }
                case 224: {
                    k1 = 170;
                    break;
                }
                case 225: {
                    k1 = 53;
                    break;
                }
                case 226: {
                    k1 = 190;
                    break;
                }
                case 227: {
                    k1 = 40;
                    break;
                }
                case 228: {
                    k1 = 36;
                    break;
                }
                case 229: {
                    k1 = 173;
                    break;
                }
                case 230: {
                    k1 = 104;
                    break;
                }
                case 231: {
                    k1 = 187;
                    break;
                }
                case 232: {
                    k1 = 123;
                    break;
                }
                case 233: {
                    k1 = 62;
                    break;
                }
                case 234: {
                    k1 = 218;
                    break;
                }
                case 235: {
                    k1 = 242;
                    break;
                }
                case 236: {
                    k1 = 24;
                    break;
                }
                case 237: {
                    k1 = 186;
                    break;
                }
                case 238: {
                    k1 = 204;
                    break;
                }
                case 239: {
                    k1 = 175;
                    break;
                }
                case 240: {
                    k1 = 163;
                    break;
                }
                case 241: {
                    k1 = 65;
                    break;
                }
                case 242: {
                    k1 = 38;
                    break;
                }
                case 243: {
                    k1 = 224;
                    break;
                }
                case 244: {
                    k1 = 252;
                    break;
                }
                case 245: {
                    k1 = 94;
                    break;
                }
                case 246: {
                    k1 = 162;
                    break;
                }
                case 247: {
                    k1 = 91;
                    break;
                }
                case 248: {
                    k1 = 116;
                    break;
                }
                case 249: {
                    k1 = 183;
                    break;
                }
                case 250: {
                    k1 = 222;
                    break;
                }
                case 251: {
                    k1 = 73;
                    break;
                }
                case 252: {
                    k1 = 151;
                    break;
                }
                case 253: {
                    k1 = 88;
                    break;
                }
                case 254: {
                    k1 = 167;
                    break;
                }
                default:
                    k1 = 213;
                    break;
            }
            int k2 = (k0 & 0xFF) - k1;
            if (k2 < 0) {
                k2 += 256;
            }
            int k3 = ((k0 & 0xFFFF) >>> 8) - k1;
            if (k3 < 0) {
                k3 += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                final int n3 = i % 2;
                if (n3 == 0) {
                    charArray[i] = (char) (charArray[i] ^ k2);
                    k2 = ((k2 >>> 3 | k2 << 5) ^ charArray[i]) & 0xFF;
                } else {
                    charArray[i] = (char) (charArray[i] ^ k3);
                    k3 = ((k3 >>> 3 | k3 << 5) ^ charArray[i]) & 0xFF;
                }
            }
            ClassScanner.decodedStrings[n2] = new String(charArray).intern();
        }
        return ClassScanner.decodedStrings[n2];
    }

    static {
        pathPrefix = "";

        while (!ClassScanner.class.getName().startsWith("")) {
        }
        final String[] encodedStrings2 = new String[12];
        int encodedStringsIndex = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0018';
        int index3 = -1;
        // Each chunk is prefixed by its length; the first block uses key 49 for its first chunk
        outer:
        while (true) {
            int key = 49;
            index3++;
            String chunk = data.substring(index3, index3 + chunkLength);
            int mode = -1;
            while (true) {
                final char[] charArray = chunk.toCharArray();
                int index4 = 0;
                do {
                    int mask;
                    switch (index4 % 7) {
                        case 0:
                            mask = 8;
                            break;
                        case 1:
                            mask = 118;
                            break;
                        case 2:
                            mask = 119;
                            break;
                        case 3:
                            mask = 101;
                            break;
                        case 4:
                            mask = 96;
                            break;
                        case 5:
                            mask = 115;
                            break;
                        default:
                            mask = 84;
                            break;
                    }
                    charArray[index4] = (char) (charArray[index4] ^ (key ^ mask));
                    index4++;
                } while (index4 < charArray.length);
                final String decoded = new String(charArray).intern();
                encodedStrings2[encodedStringsIndex++] = decoded;
                index3 += chunkLength;
                if (mode == 0) {
                    if (index3 < dataLength) {
                        chunkLength = data.charAt(index3);
                    } else {
                        break outer;
                    }
                } else {
                    if (index3 < dataLength) {
                        chunkLength = data.charAt(index3);
                        continue outer;
                    }
                    // Switch over to the second encoded block
                    data = "";
                    dataLength = "".length();
                    chunkLength = '\u0004';
                    index3 = -1;
                }
                key = 71;
                index3++;
                chunk = data.substring(index3, index3 + chunkLength);
                mode = 0;
            }
        }
        encodedStrings = encodedStrings2;
        decodedStrings = new String[12];
        while (ClassScanner.class.getName().length() << 10 != 20480
                && (ClassScanner.class.getModifiers() & 1) == 0) {
        }
    }

}
