package welsara;

final class ConstantsHolder2 {
   protected static String value = "";

   public ConstantsHolder2() {
   }
}
