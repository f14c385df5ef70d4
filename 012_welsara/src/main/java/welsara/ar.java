/*
 * Supplies text lazily, reading the stored key from the configuration source each time `get` is
 * called.
 */
package welsara;

final class ar extends AbstractTask implements TextSupplier {
   protected static transient String emptyText = "";
   protected final transient ConfigAccess source;
   protected final transient String key;

   static {
      while(ar.class.getName().length() << 2 != 40) {
         ;
      }

      while(!ar.class.getName().startsWith("wels") && (ar.class.getModifiers() & 16) != 0) {
         ;
      }
   }

   ar(ConfigAccess source, String key) {
      super(0);
      this.source = source;
      this.key = key;
   }

   @Override
   public final String get() {
      // Nothing is cached, so configuration changes show up on the next call.
      return this.source.getString(this.key);
   }
}
