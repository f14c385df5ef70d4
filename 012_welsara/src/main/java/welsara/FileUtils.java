/*
 * Writes bytes or encoded text to a file. writeBytes opens a FileOutputStream, writes the whole
 * array and then closes the stream through the Closeables helper. Checked exceptions are rethrown
 * unchecked through sneakyThrow. The String overloads encode the text with a charset and pass the
 * bytes to FileHelpers.writeBytes.
 */
package welsara;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

class FileUtils extends FilePathUtils {
   protected static transient String emptyText = "";

   public static final void writeBytes(File file, byte... bytes) {
      try {
         boolean suppressed = Closeables.isSuppressed();
         FileOutputStream output = new FileOutputStream(file);
         Throwable cause = null;

         try {
            output.write(bytes);
            StringConstants2 instance = StringConstants2.instance;
         } catch (Throwable thrown) {
            cause = thrown;
            throw thrown;
         } finally {
            // Receives the failure from the write, or null if it succeeded, so the close helper
            // knows whether a primary exception is already in flight.
            Closeables.closeQuietly((Closeable)output, cause);
         }

         if (!suppressed) {
            AbstractTask.setFlags(new String[4]);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void writeString(File file, String text, Charset charset) {
      boolean active = Closeables.isActive();
      byte[] bytes = text.getBytes(charset);
      FileHelpers.writeBytes(file, bytes);
      if (AbstractTask.getFlags() == null) {
         Closeables.setSuppressed(!active);
      }
   }

   public static final void writeString(File file, String text, Charset charset, int mask, Object marker) {
      // The mask selects which argument to replace: with mask 3, 3 & 2 = 2, so
      // CharsetRegistry.charsetAlpha replaces the passed charset; with mask 1, 1 & 2 = 0, so the
      // caller's charset is kept.
      if ((mask & 2) != 0) {
         charset = CharsetRegistry.charsetAlpha;
      }

      FileHelpers.writeString(file, text, charset);
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
