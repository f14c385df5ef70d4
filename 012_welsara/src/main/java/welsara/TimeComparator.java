/*
 * Compares CachedEntry objects by their getTime values, with the operands swapped.
 */
package welsara;

import java.util.Comparator;

public final class TimeComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      CachedEntry otherEntry = (CachedEntry) second;
      Comparable otherKey = Long.valueOf(otherEntry.getTime());
      CachedEntry thisEntry = (CachedEntry) first;
      // With the order swapped, a first time of 5 and a second time of 9 call compare(9, 5).
      return ComparableUtil.compare(otherKey, Long.valueOf(thisEntry.getTime()));
   }
}
