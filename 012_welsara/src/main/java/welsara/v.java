package welsara;

public final class v extends RuntimeException {
   protected static transient String note = "";
   protected static transient String noteCode = "";

   static {
      while(!v.class.getName().equals("welsara.v")) {
         ;
      }

      while(v.class.getName().charAt(4) != 'a') {
         ;
      }

   }
}
