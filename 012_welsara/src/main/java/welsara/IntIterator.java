/*
 * Base for iterators over int values. Subclasses supply nextInt, and next boxes its result with
 * Integer.valueOf. remove always throws UnsupportedOperationException carrying a message that is
 * built once when the class loads.
 */
package welsara;

import java.util.Iterator;

abstract class IntIterator implements Iterator, Markable {
   private static final transient String removeMessage;

   static {
      // Each character is XORed with 58 combined with a mask chosen by its position modulo 7. The
      // result is interned and kept as the removal message.
      char[] chars = ""
              .toCharArray();
      int index = 0;
      do {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 48;
               break;
            case 1:
               mask = 72;
               break;
            case 2:
               mask = 24;
               break;
            case 3:
               mask = 40;
               break;
            case 4:
               mask = 54;
               break;
            case 5:
               mask = 13;
               break;
            default:
               mask = 18;
               break;
         }

         chars[index] = (char) (chars[index] ^ (58 ^ mask));
         index++;
      } while (index < chars.length);

      removeMessage = new String(chars).intern();
   }

   @Override
   public final Integer next() {
      return Integer.valueOf(this.nextInt());
   }

   public abstract int nextInt();

   public IntIterator() {
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException(removeMessage);
   }
}
