/*
 * Returns the shared LicenseManager through an instance method. Outside code can build an instance
 * only through the ConstructorMarker constructor, which delegates to the private one.
 */
package welsara;

// Gives access to the shared LicenseManager instance.
final class ConfigHolder {

   public final LicenseManager getConfig() {
      LicenseManager instance = LicenseManager.getInstance();
      return instance;
   }

   static {
         while (!ConfigHolder.class.getName().startsWith("")){}

         while (ConfigHolder.class.getSimpleName().charAt(1) != 'o'){}
  }

    protected static String stringSeed = "";

    private ConfigHolder() {
    }

    public ConfigHolder(ConstructorMarker marker) {
        this();
    }
}
