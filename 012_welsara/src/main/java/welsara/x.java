package welsara;

final class x {
   protected static transient String value;
   protected static transient String note = "";

   static {
      while(!x.class.getName().equals("welsara.x")) {
         ;
      }

      value = "";

      while(x.class.getName().length() << 12 != 4096 * 10 && (x.class.getModifiers() & 4096) != 0) {
         ;
      }

   }

   public x() {
   }
}
