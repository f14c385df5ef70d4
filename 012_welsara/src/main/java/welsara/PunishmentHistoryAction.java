package welsara;

import java.util.ArrayList;
import java.util.List;

final class PunishmentHistoryAction extends AbstractTask implements UnaryFunction {
	protected final transient PlayerCommand resolver;
	protected final transient String[] arguments;
	protected final transient SenderInfo sender;
	protected final transient ConfigAccess settings;

	PunishmentHistoryAction(PlayerCommand resolver, String[] arguments, SenderInfo sender, ConfigAccess settings) {
		super(1);
		this.resolver = resolver;
		this.arguments = arguments;
		this.sender = sender;
		this.settings = settings;
	}

	@Override
	public Object call(Object o) {
		sendHistory((CommandContext)o);
		return VoidResult.INSTANCE;
	}

	public void sendHistory(CommandContext manager) {
        boolean z = BanListNotifier.isInitialized();
        String uuid = this.arguments[0];
        Record name = this.resolver.lookup(uuid);
        String reason = TextUtils.resolveServer(this.sender, this.arguments, this.settings.getConfig().getValue());
        if(z) {
            uuid = name.getUuid();
            if(uuid != null) {
                List bans = manager.getEntries(uuid, DatabaseType.BANS, reason);
                List mutes = manager.getEntries(uuid, DatabaseType.MUTES, reason);
                List warnings = manager.getEntries(uuid, DatabaseType.WARNINGS, reason);
                List kicks = manager.getEntries(uuid, DatabaseType.KICKS, reason);
                List punishments = CollectionUtils.toList((Iterable)ListMerger.concatLists(new ArrayList(bans.size() + mutes.size() + warnings.size() + kicks.size()), new List[]{bans, mutes, warnings, kicks}));
                try {
                    new BanListNotifier(this.resolver.getOwner()).sendEntries((BaseCommand)this.resolver, name, this.arguments, (CharSequence)Messages.historyHeader, manager, punishments);
                    if(BaseCommand.current() != null) {
                        BanListNotifier.setInitialized(!z);
                    }
                } catch(CheckedError e) {
                    Guard.check();
                    throw unwrapException(e);
                }
                return;
            }
        }
        // raise() never returns normally
        BaseCommand.failure.raise(errorText);
        throw null;
    }

    private static final CheckedError unwrapException(CheckedError e) {
        return e;
    }

    private static final String errorText;

    // decodes the XOR-obfuscated message text
    static {
        String s = "";
        char[] chars = s.toCharArray();
        for(int i = 0, n = chars.length; i < n; ++i) {
            chars[i] ^= 94;
            switch(i % 7) {
                case 0: chars[i] ^= 105; break;
                case 1: chars[i] ^= 110; break;
                case 2: chars[i] ^= 24; break;
                case 3: chars[i] ^= 106; break;
                case 4: chars[i] ^= 112; break;
                case 5: chars[i] ^= 105; break;
                default: chars[i] ^= 89;
            }
        }
        errorText = (s = new String(chars)).intern();
    }
}
