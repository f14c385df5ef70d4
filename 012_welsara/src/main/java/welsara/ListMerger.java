package welsara;

import java.util.ArrayList;
import java.util.List;

final class ListMerger {
   // Appends every given list to the target, growing its capacity once up front.
   public static ArrayList concatLists(ArrayList target, List[] lists) {
      int size = target.size();
      int extra = 0;
      int count = lists.length;

      int index;
      for(index = 0; index < count; ++index) {
         List list = lists[index];
         extra += list.size();
      }

      target.ensureCapacity(size + extra);

      for(index = 0; index < count; ++index) {
         List list = lists[index];
         target.addAll(list);
      }

      return target;
   }
}
