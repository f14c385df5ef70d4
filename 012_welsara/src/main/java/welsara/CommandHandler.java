/*
 * Implements a command that takes a server name as its first argument and, after access checks,
 * hands a BroadcastTask to the event dispatcher. The command name given to the base constructor is
 * built in the static block, so that block must finish before any instance is constructed.
 */
package welsara;

final class CommandHandler extends BaseCommand {

	/**
	 * Assigned once in the static initializer below and passed to BaseCommand by the constructor.
	 */
	private static final transient String commandName;

	public CommandHandler(final PluginHost plugin) {
		super(commandName, plugin);
	}

	@Override
	public final void execute(final PlayerInfo playerInfo, final String... args) {
		checkArgs((BaseCommand) this, args, null, 2, null);
		final String serverName = args[0];
		final BaseCommand[] subCommands = CompositeCommand.getSubCommands();
		// Services are looked up before any check, so these lookups run even when execute then
		// returns early.
		final ConfigAccess configAccess = (ConfigAccess) this.context().get(ConfigAccess.class);
		final EventDispatcher2 eventDispatcher = (EventDispatcher2) this.context().get(EventDispatcher2.class);
		final DriverRegistry driverRegistry = (DriverRegistry) this.context().get(DriverRegistry.class);
		final DriverUrlParser driverUrlParser = BaseCommand.urlParser;
		final boolean restricted = configAccess.settings().isRestricted();
		// When CompositeCommand reports sub-commands, execute returns without dispatching
		// anything.
		if (subCommands != null) {
			return;
		}
		// Players are checked only when settings are restricted; otherwise every player gets
		// through.
		if (restricted && !playerInfo.isAllowed()) {
			driverUrlParser.throwWrapped((Object) Messages.notAllowed);
			// throwWrapped never returns normally
			throw null;
		}
		// The task receives this command, the server name, the full argument array and the driver
		// registry.
		eventDispatcher.dispatch((Callback) new BroadcastTask(this, serverName, args, driverRegistry));
	}

	private static final CheckedError passThrough(final CheckedError ex) {
		return ex;
	}

	static {
		// The class name begins with welsara, so this loop ends at once.
		while (!CommandHandler.class.getName().startsWith("welsara")) {
		}
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		int n = 0;
		// a text of at most one character is decoded before its length is checked
		boolean decodeNext = length <= 1;
		while (decodeNext || n < length) {
			decodeNext = false;
			final char c = charArray[n];
			char c2;
			// The key character is chosen by position modulo 7; index 9, for example, uses the
			// case 2 key.
			switch (n % 7) {
				case 0: {
					c2 = '_';
					break;
				}
				case 1: {
					c2 = 'O';
					break;
				}
				case 2: {
					c2 = 'Z';
					break;
				}
				case 3: {
					c2 = '^';
					break;
				}
				case 4: {
					c2 = '\u0016';
					break;
				}
				case 5: {
					c2 = '<';
					break;
				}
				default: {
					c2 = '9';
					break;
				}
			}
			// Each character is XORed with both 40 and its position key.
			charArray[n] = (char) (c ^ 40 ^ c2);
			++n;
		}
		commandName = new String(charArray).intern();
		while (CommandHandler.class.getSimpleName().charAt(1) != 'o') {
		}
	}
}
