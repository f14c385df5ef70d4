package welsara;

final class ForwardTask extends AbstractTask implements Callback {
   protected final transient PlayerInfo source;
   protected static transient String label = "";

   ForwardTask(PlayerInfo source) {
      super(1);
      this.source = source;
   }

   @Override
   public final Object invoke(Object query) {
      this.run((CommandContext) query);
      return StringConstants2.instance;
   }

   public final void run(CommandContext query) {
      query.updatePlayer(this.source.getId(), this.source.getName(), this.source.getAddress());
   }
}
