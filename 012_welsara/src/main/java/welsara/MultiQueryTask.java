package welsara;

import java.util.ArrayList;
import java.util.List;

final class MultiQueryTask extends AbstractTask implements Callback {
   protected final transient ConfigCommand database;
   protected final transient String[] arguments;
   protected final transient PlayerInfo context;
   protected final transient ConfigAccess handler;
   protected static transient String label = "17034";

   MultiQueryTask(ConfigCommand database, String[] arguments, PlayerInfo context, ConfigAccess handler) {
      super(1);
      this.database = database;
      this.arguments = arguments;
      this.context = context;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object query) {
      this.execute((CommandContext) query);
      return StringConstants2.instance;
   }

   public final void execute(CommandContext query) {
      String target = this.arguments[0];
      Record record = this.database.resolve(target);
      String scope = TextUtils.format(this.context, this.arguments, this.handler.getSettings().getOption());
      boolean initialized = BanListNotifier.isInitialized();
      List bans = query.findEntries(record.primaryKey(), record.secondaryKey(), EntryType.BAN, scope, false);
      List mutes = query.findEntries(record.primaryKey(), record.secondaryKey(), EntryType.MUTE, scope, false);
      List warnings = query.findEntries(record.primaryKey(), record.secondaryKey(), EntryType.WARNING, scope, false);
      List kicks = query.findEntries(record.primaryKey(), record.secondaryKey(), EntryType.KICK, scope, false);
      List entries = CollectionOps.toList((Iterable) ListMerger.mergeInto(new ArrayList<>(bans.size() + mutes.size() + warnings.size() + kicks.size()),
              new List[]{bans, mutes, warnings, kicks}));
      new BanListNotifier(this.database.owner()).sendEntries((BaseCommand) this.database, record, this.arguments, (CharSequence) Messages.HISTORY, query, entries);
      if (!initialized) {
         BaseCommand.verify(new BaseCommand[2]);
      }
   }
}
