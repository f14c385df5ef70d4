package welsara;

final class w {
   private static final transient SyncLock service;
   protected static transient String note = "83952";

   public static final SyncLock getService() {
      return service;
   }

   static {
      while(!w.class.getName().equals("welsara.w")) {
         ;
      }

      service = new SyncLock();

      while(!w.class.getName().equals("welsara.w") && (w.class.getModifiers() & 1) == 0) {
         ;
      }

   }
}
