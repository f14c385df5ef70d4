/*
 * Static array helpers built on java.util.Arrays. The range copies for object and byte arrays
 * check the end index against the array length before copying. Both sort overloads may return
 * early for arrays of zero or one element, depending on a runtime marker, and otherwise sort in
 * place.
 */
package welsara;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class ArrayUtils extends BaseUtils {
   public static final List asList(Object[] array) {
      return Lists.asList(array);
   }

   @ho(
           a = "1.3"
   )
   @cA
   @d(
           a = "copyOfRange"
   )
   public static final Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
      // The end index is checked against array.length before copying, because Arrays.copyOfRange
      // by itself accepts a toIndex past the end and pads the result with nulls.
      ArrayAccess.checkRangeEnd(toIndex, array.length);
      return Arrays.copyOfRange(array, fromIndex, toIndex);
   }

   @ho(
           a = "1.3"
   )
   @cA
   @d(
           a = "copyOfRange"
   )
   public static final byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
      // This is the same check as in the object overload; without it, an end past the array would
      // give trailing zero bytes.
      ArrayAccess.checkRangeEnd(toIndex, array.length);
      return Arrays.copyOfRange(array, fromIndex, toIndex);
   }

   public static final void sort(Object... array) {
      String marker = RuntimeMarkers.current();
      if(marker == null) {
         // The shortcut applies only when no runtime marker is present; with a marker, even an
         // empty array goes through Arrays.sort, which leaves it unchanged.
         if(array.length <= 1) {
            return;
         }
      }

      try {
         Arrays.sort(array);
      } catch (ArgumentException exception) {
         throw unwrapException(exception);
      }

   }

   public static final void sort(Object[] arr, Comparator comparator) {
      String marker = RuntimeMarkers.current();
      if(marker == null) {
         if(arr.length <= 1) {
            return;
         }
      }

      try {
         // A null comparator makes Arrays.sort use the elements' natural ordering.
         Arrays.sort(arr, comparator);
      } catch (ArgumentException exception) {
         throw unwrapException(exception);
      }

   }

   /**
    * Returns the same exception, so the catch blocks rethrow it unchanged.
    */
   private static final ArgumentException unwrapException(ArgumentException exception) {
      return exception;
   }
}
