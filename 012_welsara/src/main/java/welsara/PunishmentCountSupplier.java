package welsara;

final class PunishmentCountSupplier extends AbstractTask implements NullaryFunction {
	protected final transient CommandContext manager;

	PunishmentCountSupplier(CommandContext manager) {
		super(0);
		this.manager = manager;
	}

	@Override
	public Object get() {
		return countPunishments();
	}

	public int countPunishments() {
		return CommandContext.count(this.manager, ArgumentSource.ALL, false, 2, null);
	}
}
