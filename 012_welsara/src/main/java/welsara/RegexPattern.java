/*
 * Holds a regex source and its flags, compiling them on demand into a RegexPattern2; a shared
 * Holder of null is kept statically.
 */
package welsara;

import java.io.Serializable;
import java.util.regex.Pattern;

final class RegexPattern implements Serializable {
   private static final long serialId = 0L;
   private final transient String pattern;
   private final transient int flags;
   protected static final Holder emptyHolder;

   private Object compilePattern() {
      // Compiles anew on each call; invalid syntax throws PatternSyntaxException.
      return new RegexPattern2(Pattern.compile(this.pattern, this.flags));
   }

   public RegexPattern(String pattern, int flags) {
      this.pattern = pattern;
      this.flags = flags;
   }

   static {
      emptyHolder = new Holder(null);
   }
}
