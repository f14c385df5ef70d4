/*
 * Wraps a compiled java.util.regex.Pattern and forwards matching, replacing and splitting to a
 * fresh Matcher on each call. The pattern field is transient; serializedForm stands in a
 * RegexPattern built from the pattern text and flags. split cuts the input at matches up to a
 * piece count set by limit, its checks and early exits steered by whether ControlState.probe()
 * returns null.
 */
package welsara;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern2 implements Serializable {

   private final transient Pattern pattern;
   protected static final transient Marker marker;
   private static final transient String prefix;

   private final Object serializedForm() {
      // Pattern text plus flags are enough to compile the same expression again.
      return new RegexPattern(this.pattern.pattern(), this.pattern.flags());
   }

   public final String toString() {
      return this.pattern.toString();
   }

   public final boolean matches2(CharSequence input) {
      return this.pattern.matcher(input).matches();
   }

   public final String replaceAll2(CharSequence input, String replacement) {
      return this.pattern.matcher(input).replaceAll(replacement);
   }

   public final String replaceFirst2(CharSequence input, String replacement) {
      return this.pattern.matcher(input).replaceFirst(replacement);
   }

   public final Pattern getPattern() {
      return this.pattern;
   }

   @Published
   public RegexPattern2(Pattern pattern) {
      this.pattern = pattern;
   }

   public RegexPattern2(String pattern) {
      this(Pattern.compile(pattern));
   }

   public final List split(CharSequence charSequence, int limit) {
      // When probe() returns non-null, the path traced below applies: a negative limit is
      // rejected, 0 sets no bound, and a positive limit caps the number of pieces.
      String state = ControlState.probe();
      int limitCheck;
      try {
         limitCheck = limit;
         if (state != null) {
            limitCheck = limit >= 0 ? 1 : 0;
         }
      } catch (IllegalArgumentException e) {
         CodeBell.report();
         throw unwrap(e);
      }

      if (limitCheck == 0) {
         throw new IllegalArgumentException(prefix + limit + '.');
      }

      Matcher matcher = this.pattern.matcher(charSequence);
      single: {
         int found;
         try {
            found = matcher.find() ? 1 : 0;
            if (state != null) {
               if (found == 0) {
                  break single;
               }
               // found now carries limit, so a limit of 1 returns the whole input as one piece,
               // just as no match does.
               found = limit;
            }
         } catch (IllegalArgumentException e) {
            CodeBell.report();
            throw unwrap(e);
         }

         if (found == 1) {
            break single;
         }

         int capacity;
         try {
            // A positive limit goes to Bounds.atMost with 10 to size the list; otherwise 10 is
            // used.
            capacity = limit > 0 ? Bounds.atMost(limit, 10) : 10;
         } catch (IllegalArgumentException e) {
            CodeBell.report();
            throw unwrap(e);
         }

         ArrayList matchList = new ArrayList(capacity);
         int start = 0;
         // lastSplit is the piece count at which the remainder is taken whole; for limit 0 it is
         // -1, so every round searches again until matches run out.
         int lastSplit = limit - 1;

         while (true) {
            // Each piece runs from the end of the previous match (0 at first) to the start of the
            // current one, so adjacent matches give empty pieces.
            matchList.add(charSequence.subSequence(start, matcher.start()).toString());
            start = matcher.end();
            ArrayList current = null;
            boolean searchNext;
            if (lastSplit >= 0) {
               current = matchList;
               searchNext = false;
            } else {
               searchNext = true;
            }

            while (true) {
               finish: {
                  int next;
                  if (searchNext) {
                     next = matcher.find() ? 1 : 0;
                  } else {
                     // Example with limit 3, pattern "," and input "a,b,c,d": after "a" the size 1
                     // is not 2, so a search finds the next comma; after "b" the size 2 equals
                     // lastSplit, giving ["a", "b", "c,d"].
                     next = current.size();
                     if (state != null) {
                        try {
                           if (next == lastSplit) {
                              break finish;
                           }
                        } catch (IllegalArgumentException e) {
                           CodeBell.report();
                           throw unwrap(e);
                        }
                        searchNext = true;
                        continue;
                     }
                  }

                  // another match: start the next piece
                  if (next != 0) {
                     break;
                  }
               }

               // the rest of the input forms the last piece
               matchList.add(charSequence.subSequence(start, charSequence.length()).toString());
               current = matchList;
               if (state != null) {
                  // Trailing empty pieces are kept: "a," with limit 0 gives ["a", ""].
                  return (List) current;
               }
               searchNext = false;
            }
         }
      }

      try {
         // Reached on no match or a limit of 1; the whole input goes to Lists.listOf.
         return Lists.listOf(charSequence.toString());
      } catch (IllegalArgumentException e) {
         CodeBell.report();
         throw unwrap(e);
      }
   }

   private static final IllegalArgumentException unwrap(IllegalArgumentException e) {
      return e;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0:
               key = 13;
               break;
            case 1:
               key = 10;
               break;
            case 2:
               key = 95;
               break;
            case 3:
               key = 3;
               break;
            case 4:
               key = 102;
               break;
            case 5:
               key = 90;
               break;
            default:
               key = 45;
               break;
         }
         chars[i] = (char) (chars[i] ^ (78 ^ key));
      }
      return new String(chars).intern();
   }

   static {
      prefix = decode("");
      marker = new Marker(null);
   }
}
