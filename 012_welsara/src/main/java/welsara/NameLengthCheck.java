package welsara;

final class NameLengthCheck {

   static {
      while(NameLengthCheck.class.getSimpleName().length() != 2) {
         ;
      }

      while(!NameLengthCheck.class.getName().startsWith("liteban") && (NameLengthCheck.class.getModifiers() & 0x10) != 0) {
         ;
      }

   }
}
