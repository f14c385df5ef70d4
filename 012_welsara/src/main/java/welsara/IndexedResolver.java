package welsara;

final class IndexedResolver {
   public Category getEntry(int index) {
      Category[] values = Category.values();
      return values.length > index?values[index]:null;
   }

   public IndexedResolver(SyntheticMarker marker) {
      this();
   }

   private IndexedResolver() {
   }
}
