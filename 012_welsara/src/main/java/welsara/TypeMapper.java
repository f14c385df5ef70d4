package welsara;

final class TypeMapper {
   public DatabaseType mapType(ArgumentSource source) {
      switch(bj.$SwitchMap$welsara$gO[source.ordinal()]) {
      case 1:
         return DatabaseType.SERVER;
      case 2:
         return DatabaseType.FILE;
      case 3:
         return DatabaseType.EMBEDDED;
      case 4:
         return DatabaseType.MEMORY;
      default:
         throw new AssertionError();
      }
   }

   public TypeMapper(SyntheticMarker marker) {
      this();
   }

   private TypeMapper() {
   }
}
