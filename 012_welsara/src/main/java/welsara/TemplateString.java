/*
 * Immutable CharSequence over a String that fills in placeholders: each replace call returns a new
 * TemplateString and leaves the original unchanged. withNamedArg builds a "$name" placeholder and
 * delegates to replacePlaceholder, which hands the substitution to ReplacementsKt.replaceAll; a
 * null value is replaced by the static nullText. length, charAt and subSequence read the wrapped
 * string directly, while equals and hashCode work on that string, so an instance may compare equal
 * to a plain String.
 */
package welsara;

public final class TemplateString implements CharSequence {
   private final transient String value;
   private static final transient String nullText;

   public TemplateString(String value) {
      this.value = value;
   }

   public final TemplateString replacePlaceholder(CharSequence placeholder, Object value) {
      String source = this.value;
      String target = placeholder.toString();
      // A null value and a value whose toString returns null both fall back to nullText.
      String replacement = value != null ? value.toString() : null;
      if (replacement == null) {
         replacement = nullText;
      }

      return new TemplateString(ReplacementsKt.replaceAll(source, target, replacement));
   }

   public final TemplateString withNamedArg(String argName, Object value) {
      // A char plus a String concatenates, so argName "user" becomes the placeholder "$user".
      return this.replacePlaceholder('$' + argName, value);
   }

   public final int valueLength() {
      return this.value.length();
   }

   @Override
   public final int length() {
      return this.valueLength();
   }

   public final char charAtIndex(int index) {
      return this.value.charAt(index);
   }

   @Override
   public final char charAt(int index) {
      return this.charAtIndex(index);
   }

   @Override
   public final CharSequence subSequence(int startIndex, int endIndex) {
      return this.value.subSequence(startIndex, endIndex);
   }

   @Override
   public final boolean equals(Object other) {
      // When Messages.flags() is non-null, equality reduces to whether other is a String, and
      // contents are not compared.
      int[] flags = Messages.flags();
      boolean result = other instanceof String;
      if (flags != null) {
         return result;
      }

      // A String argument is compared against the wrapped value itself.
      if (result) {
         return Checks.equalObjects((Object)this.value, other);
      }

      // Another TemplateString is equal when its wrapped value matches this one; any other type
      // yields false.
      if (other instanceof TemplateString) {
         result = Checks.equalObjects((Object)((TemplateString)other).value, (Object)this.value);
         if (result) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the wrapped string's hash, so it matches String.hashCode for the same text.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }

   private static final CheckedError wrapException(CheckedError error) {
      return error;
   }

   static {
      // The simple name TemplateString has 'e' at index 1, so the empty loop exits at once.
      while (TemplateString.class.getSimpleName().charAt(1) != 'e' && (TemplateString.class.getModifiers() & 16) != 0) {
      }

      char[] decodedChars = "".toCharArray();
      int arrayLength = decodedChars.length;
      int index = 0;
      int xorKey = 15;
      // strings of at most one char decode their first char before the length check
      boolean decodeFirst = arrayLength <= 1;

      // Same scheme as the other initializers: mix cycles by index % 7 and each char is XORed with
      // 15 ^ mix, so index 0 uses 15 ^ 86 = 89.
      while (decodeFirst || index < arrayLength) {
         int mix;
         switch (index % 7) {
            case 0:
               mix = 86;
               break;
            case 1:
               mix = 49;
               break;
            case 2:
               mix = 6;
               break;
            case 3:
               mix = 123;
               break;
            case 4:
               mix = 64;
               break;
            case 5:
               mix = 9;
               break;
            default:
               mix = 13;
               break;
         }

         decodedChars[index] = (char)(decodedChars[index] ^ (xorKey ^ mix));
         ++index;
         decodeFirst = false;
      }

      nullText = (new String(decodedChars)).intern();

      // welsara.TemplateString is 22 chars long, and 22 << 9 is 11264, so this loop ends
      // immediately.
      while (TemplateString.class.getName().length() << 9 != 11264) {
      }
   }
}
