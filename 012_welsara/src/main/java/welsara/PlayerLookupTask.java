package welsara;

final class PlayerLookupTask extends AbstractTask implements Callback {
   protected final transient RecordStore store;
   protected final transient String playerName;
   protected final transient String id;
   protected static transient String label = "";
   protected static transient String label2 = "";

   PlayerLookupTask(RecordStore store, String playerName, String id) {
      super(1);
      this.store = store;
      this.playerName = playerName;
      this.id = id;
   }

   @Override
   public final Object invoke(Object query) {
      this.run((CommandContext) query);
      return StringConstants2.instance;
   }

   public final void run(CommandContext query) {
      boolean disabled = BanListNotifier.isDisabled();
      // A numeric argument is looked up as an entry id first.
      if (!disabled && InputChecks.isNumeric(this.playerName)) {
         PunishmentType entry = query.findById(Long.parseLong(this.playerName), EntryType.MUTE, this.id);
         if (entry != null) {
            String target = entry.uuid;
            if (target == null) {
               target = entry.ip;
            }

            if (target == null) {
               BaseCommand.ABORT.abort((Object) (CharSequence) Messages.NOT_FOUND);
               // abort() never returns
               throw null;
            }

            Record record = this.store.resolve(target);
            CharSequence message = TextJoiner.withRecord(TextJoiner.withEntry((CharSequence) Messages.FOUND, entry), record);
            BaseCommand.ABORT.abort((Object) message);
            throw null;
         }
      }

      Record record = this.store.resolve(this.playerName);
      PunishmentType entry = CommandContext.findEntry(query, record.primaryKey(), record.secondaryKey(), EntryType.MUTE, this.id, false, 16, null);
      CharSequence message = TextJoiner.withRecord((CharSequence) Messages.NOT_FOUND, record);
      if (!disabled && entry != null) {
         message = TextJoiner.withRecord(TextJoiner.withEntry((CharSequence) Messages.FOUND, entry), record);
      }

      BaseCommand.ABORT.abort((Object) message);
      // abort() never returns
      throw null;
   }
}
