package welsara;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ReflectiveStringLoader {
  static protected transient String primary; static protected transient String secondary; static protected transient String tertiary; static protected transient String quaternary; protected static transient String spareText = ""; static {
    try {
      while (ReflectiveStringLoader.class.getSimpleName().length() != 22) {
      }
      String[] values = new String[5];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int chunkLength = 2;
      int offset = -1;
      // The packed data holds length-prefixed chunks, each unmasked with a rolling key
      outer: while (true) {
        int key = 7;
        offset++;
        String chunk = data.substring(offset, offset + chunkLength);
        int mode = -1;
        while (true) {
          char[] chars = chunk.toCharArray();
          int length = chars.length;
          int index = 0;
          boolean checkFirst = length > 1;
          while (!checkFirst || index < length) {
            int salt;
            switch (index % 7) {
              case 0:
                salt = 52;
                break;
              case 1:
                salt = 115;
                break;
              case 2:
                salt = 107;
                break;
              case 3:
                salt = 75;
                break;
              case 4:
                salt = 55;
                break;
              case 5:
                salt = 2;
                break;
              default:
                salt = 107;
                break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ salt));
            index++;
            checkFirst = true;
          }
          String text = new String(chars).intern();
          values[count++] = text;
          if (mode == 0) {
            if ((offset += chunkLength) >= dataLength) {
              break outer;
            }
            chunkLength = data.charAt(offset);
          } else {
            if ((offset += chunkLength) < dataLength) {
              chunkLength = data.charAt(offset);
              continue outer;
            }
            data = "";
            dataLength = "".length();
            chunkLength = 3;
            offset = -1;
          }
          key = 95;
          offset++;
          chunk = data.substring(offset, offset + chunkLength);
          mode = 0;
        }
      }
      try {
        primary = values[1];
        secondary = values[4];
        tertiary = values[2];
        quaternary = values[3];
        StringBuilder builder = new StringBuilder();
        Object[] prefixArgs = ReflectionCache.args(values[0]);
        Method appendPrefix = ReflectionCache.method(2390159902835634L);
        Object withPrefix;
        try {
          withPrefix = appendPrefix.invoke(builder, prefixArgs);
        } catch (InvocationTargetException e) {
          ByteArray.noteFailure();
          throw e.getTargetException();
        }
        Object[] primaryArgs = ReflectionCache.args(primary);
        Method appendPrimary = ReflectionCache.method(2390159902835634L);
        Object withPrimary;
        try {
          withPrimary = appendPrimary.invoke(withPrefix, primaryArgs);
        } catch (InvocationTargetException e) {
          ByteArray.noteFailure();
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionCache.noArgs();
        Method toText = ReflectionCache.method(2490090825622719L);
        Object combined;
        try {
          combined = toText.invoke(withPrimary, noArgs);
        } catch (InvocationTargetException e) {
          ByteArray.noteFailure();
          throw e.getTargetException();
        }
        Object[] secondaryArgs = ReflectionCache.args(secondary);
        Method compare = ReflectionCache.method(2456749534657997L);
        boolean matches;
        try {
          matches = (Boolean) compare.invoke(combined, secondaryArgs);
        } catch (InvocationTargetException e) {
          ByteArray.noteFailure();
          throw e.getTargetException();
        }
        if (!matches) {
          String source = secondary;
          Object[] cutArgs = ReflectionCache.args(2);
          Method cut = ReflectionCache.method(2579767993638174L);
          String replacement;
          try {
            replacement = (String) cut.invoke(source, cutArgs);
          } catch (InvocationTargetException e) {
            ByteArray.noteFailure();
            throw e.getTargetException();
          }
          primary = replacement;
        }
      } catch (FlowException e) {
        ByteArray.noteFailure();
        throw e;
      }
      while (ReflectiveStringLoader.class.getName().charAt(5) != 'r') {
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets a checked exception leave the static initializer unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
   }
