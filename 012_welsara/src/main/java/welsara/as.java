/*
 * Sends a player notice built from the ban entry held by a table descriptor, run as a callback;
 * the command context is ignored.
 */
package welsara;

final class as extends AbstractTask implements Callback {
   protected static transient String unusedText = "";
   protected final transient TableDescriptor context;
   protected final transient PlayerInfo service;

   static {
      while(as.class.getName().length() + 365 != 375) {
         ;
      }

      while(!as.class.getName().endsWith("welsara.as")) {
         ;
      }
   }

   as(PlayerInfo service, TableDescriptor context) {
      super(1);
      this.service = service;
      this.context = context;
   }

   @Override
   public final Object apply(Object argument) {
      this.execute((CommandContext)argument);
      return StringConstants2.instance;
   }

   public final void execute(CommandContext commandContext) {
      PlayerInfo player = this.service;
      // The descriptor's `value` is read when the callback runs, not at construction, and must be
      // a `BanEntry` or the cast fails.
      CharSequence sequence = TextJoiner.applyEntry(Messages.playerNotice, (BanEntry)this.context.value);
      MessageDispatcher.instance.send(player, sequence);
   }
}
