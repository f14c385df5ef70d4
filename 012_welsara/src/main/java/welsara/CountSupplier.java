package welsara;

final class CountSupplier extends AbstractTask implements Producer {
   protected final transient CommandContext query;
   protected static transient String label = "19423";
   protected static transient String label2 = "39768";

   CountSupplier(CommandContext query) {
      super(0);
      this.query = query;
   }

   @Override
   public final Object invoke() {
      return this.count();
   }

   public final int count() {
      return CommandContext.count(this.query, CommandInput.DEFAULT, false, 2, null);
   }
}
