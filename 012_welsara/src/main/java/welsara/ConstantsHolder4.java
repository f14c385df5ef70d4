package welsara;

// Provide fixed text values for the obfuscated flow.
class ConstantsHolder4 {

   static {
         while (ConstantsHolder4.class.getName().charAt(10) != 'n'){}

         while (ConstantsHolder4.class.getSimpleName().charAt(0) != 'C'){}
  }

    protected static String keyText = "75" + "339";
}
