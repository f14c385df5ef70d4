package welsara;

final class NameSupplier extends AbstractTask implements Producer {
   protected final transient PlayerInfo source;
   protected static transient String label = "";
   protected static transient String label2 = "59433";

   NameSupplier(PlayerInfo source) {
      super(0);
      this.source = source;
   }

   @Override
   public final String invoke() {
      return VaultPermissionBridge.INSTANCE.getPrefix(this.source.getHandle());
   }
}
