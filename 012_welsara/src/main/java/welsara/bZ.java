/*
 * Makes sure a file's parent directory exists and keeps a shared static string.
 * ensureParentDirectory resolves the canonical parent and creates it with mkdirs only when
 * SessionHolder.getInstances() returns null. It then requires the parent to be a directory, or it
 * throws an IOException whose message is directoryError followed by the path. Every throwable
 * raised there, checked or not, leaves through rethrow without being declared. sharedValue starts
 * as null and is read and written only through its static accessors.
 */
package welsara;

import java.io.File;
import java.io.IOException;

final class bZ {
   private static transient String sharedValue;
   private static final transient String directoryError;

   public static final void ensureParentDirectory(File file) {
      try {
         Session[] sessions = SessionHolder.getInstances();
         // Canonical resolution can itself throw IOException, which reaches the caller through the
         // catch below.
         File dir = file.getCanonicalFile().getParentFile();
         File target = dir;
         if (sessions == null) {
            // A file with no parent, such as a filesystem root, returns without any check.
            if (target == null) {
               return;
            }

            // The boolean result of mkdirs is ignored; the isDirectory check below decides
            // success, so a directory that already exists passes.
            dir.mkdirs();
            target = dir;
         }

         if (!target.isDirectory()) {
            throw new IOException(directoryError + dir.getAbsolutePath());
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final void setSharedValue(String value) {
      sharedValue = value;
   }

   public static final String getSharedValue() {
      return sharedValue;
   }

   private static final CheckedError wrapException(CheckedError error) {
      return error;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast to T unchecked and inert at run time, so the original throwable is
      // thrown as is; T is inferred as RuntimeException at the call site.
      throw (T) thrown;
   }

   static {
      // The loop ends immediately because the class name is exactly welsara.bZ.
      while (!bZ.class.getName().equals("welsara.bZ")) {
      }

      setSharedValue((String)null);
      char[] decodedChars = "".toCharArray();
      int arrayLength = decodedChars.length;
      int index = 0;
      int xorKey = 33;
      // strings of at most one char decode their first char before the length check
      boolean decodeFirst = arrayLength <= 1;

      // Each char is XORed with 33 ^ mix, with mix cycling by index % 7; index 0 uses 33 ^ 106 =
      // 75.
      while (decodeFirst || index < arrayLength) {
         int mix;
         switch (index % 7) {
            case 0:
               mix = 106;
               break;
            case 1:
               mix = 68;
               break;
            case 2:
               mix = 44;
               break;
            case 3:
               mix = 44;
               break;
            case 4:
               mix = 48;
               break;
            case 5:
               mix = 6;
               break;
            default:
               mix = 109;
               break;
         }

         decodedChars[index] = (char)(decodedChars[index] ^ (xorKey ^ mix));
         ++index;
         decodeFirst = false;
      }

      directoryError = (new String(decodedChars)).intern();

      // The simple name bZ has length 2, and 2 + 254 is 256, so the loop exits at once.
      while (bZ.class.getSimpleName().length() + 254 != 256) {
      }
   }
}
