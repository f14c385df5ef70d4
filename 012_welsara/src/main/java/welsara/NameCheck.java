package welsara;

final class NameCheck {

   static {
      while(!NameCheck.class.getName().startsWith("lite")) {
         ;
      }

      while(!NameCheck.class.getName().endsWith("tebans.cc")) {
         ;
      }

   }
}
