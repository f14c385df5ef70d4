package welsara;

import java.util.List;

final class MessageBroadcastTask extends AbstractTask implements Callback {
   protected final transient MessageSink sink;
   protected final transient String name;
   protected final transient String tag;
   protected static transient String label = "";
   protected static transient String label2 = "";
   protected static transient String label3 = "";

   MessageBroadcastTask(MessageSink sink, String name, String tag) {
      super(1);
      this.sink = sink;
      this.name = name;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object query) {
      this.run((CommandContext) query);
      return StringConstants2.instance;
   }

   public final void run(CommandContext query) {
      Record record = this.sink.resolve(this.name);
      boolean disabled = BanListNotifier.isDisabled();
      List entries = CollectionOps.toList((Iterable) query.findEntries(record.primaryKey(), record.secondaryKey(), EntryType.WARNING, this.tag, true));
      this.sink.send(TextJoiner.withRecord((CharSequence) Messages.WARNINGS_HEADER, record));
      for (PunishmentType entry : (Iterable<PunishmentType>) entries) {
         CharSequence line = Messages.format(entry.reason);
         if (disabled) {
            return;
         }

         CharSequence suffix = (CharSequence) (entry.isActive() ? Messages.ACTIVE_SUFFIX : Messages.INACTIVE_SUFFIX);
         CharSequence text = line.toString() + String.valueOf(suffix);
         this.sink.send(TextJoiner.withRecord(TextJoiner.withEntry(text, entry), record));
      }
   }
}
