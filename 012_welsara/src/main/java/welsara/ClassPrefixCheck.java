package welsara;

interface ClassPrefixCheck {
   boolean initialized = initialize();

   static boolean initialize() {
      Object placeholder = null;

      while(ClassPrefixCheck.class.getSimpleName().length() + 784 != 786) {
         ;
      }

      while(!ClassPrefixCheck.class.getName().startsWith("welsara.c")) {
         ;
      }

      return true;
   }
}
