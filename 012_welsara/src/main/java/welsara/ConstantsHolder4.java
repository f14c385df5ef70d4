package welsara;

// Provide fixed text values for the obfuscated flow.
class ConstantsHolder4 {

   static {
         while (ConstantsHolder4.class.getName().charAt(10) != 'w'){}

         while (ConstantsHolder4.class.getSimpleName().charAt(0) != 'e'){}
  }

    protected static String keyText = "75" + "339";
}
