package welsara;

final class PunishmentNotifier extends AbstractTask implements UnaryFunction {
	protected final transient PlayerDatabase database;
	protected final transient String entryId;
	protected final transient String server;

	PunishmentNotifier(PlayerDatabase database, String entryId, String server) {
		super(1);
		this.database = database;
		this.entryId = entryId;
		this.server = server;
	}

	@Override
	public Object call(Object o) {
		sendPunishmentInfo((CommandContext)o);
		return VoidResult.INSTANCE;
	}

	public void sendPunishmentInfo(CommandContext manager) {
        boolean z = BanListNotifier.isInitialized();
        try {
            if(z) {
                if(Numbers.isNumeric(this.entryId)) {
                    PunishmentType entry = manager.getEntry(Long.parseLong(this.entryId), DatabaseType.BANS, this.server);
                    if(entry != null) {
                        String cmd = entry.name;
                        if(z) {
                            if(cmd == null) {
                                cmd = entry.source;
                            }
                        }
                        if(z ? cmd == null : false) {
                            // raise() never returns normally
                            BaseCommand.failure.raise((CharSequence)Messages.noEntryFound);
                            throw null;
                        }
                        Record name = this.database.lookup(cmd);
                        BaseCommand.failure.raise(MessageFormatter.withPlayer(MessageFormatter.withEntry((CharSequence)Messages.entryInfo, entry), name));
                        throw null;
                    }
                }
            }
        } catch(CheckedError e) {
            Guard.check();
            throw unwrapException(e);
        }
        Record record = this.database.lookup(this.entryId);
        PunishmentType entry = CommandContext.resolve(manager, record.getUuid(), record.getName(), DatabaseType.BANS, this.server, false, 16, null);
        CharSequence message = MessageFormatter.withPlayer((CharSequence)Messages.noEntryFound, record);
        if(z) {
            if(entry != null) {
                message = MessageFormatter.withPlayer(MessageFormatter.withEntry((CharSequence)Messages.entryInfo, entry), record);
            }
        }
        BaseCommand.failure.raise(message);
        throw null;
    }

    private static final CheckedError unwrapException(CheckedError e) {
        return e;
    }
}
