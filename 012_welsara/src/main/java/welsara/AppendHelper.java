/*
 * Writes one value to an Appendable, chosen by kind: a supplied ValueMapper's result wins, then
 * text or null goes straight through, a Character goes as one char, and anything else goes in its
 * String.valueOf form.
 */
package welsara;

import java.io.IOException;

class AppendHelper extends NamedHolder {
   protected static transient String tag = "52693";

   public static final void appendValue(Appendable appendable, Object value, ValueMapper transform) throws IOException {
      if (transform != null) {
         // The mapper's result is cast to CharSequence, so a mapper that returns any other type
         // fails here with ClassCastException.
         appendable.append((CharSequence)transform.apply(value));
         return;
      }

      if (value == null || value instanceof CharSequence) {
         appendable.append((CharSequence)value);
         return;
      }

      if (value instanceof Character) {
         appendable.append(((Character)value).charValue());
         return;
      }

      appendable.append(String.valueOf(value));
   }
}
