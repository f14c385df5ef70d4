package welsara;

interface SimpleNameCheck {
   boolean initialized = initialize();

   static boolean initialize() {
      while(SimpleNameCheck.class.getName().length() << 2 != 44) {
         ;
      }

      Object placeholder = null;

      while(SimpleNameCheck.class.getSimpleName().charAt(0) != 99) {
         ;
      }

      return true;
   }
}
