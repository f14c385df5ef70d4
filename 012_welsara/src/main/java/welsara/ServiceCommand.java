/*
 * Registers a command under a name that the static initializer builds by XOR-ing each character of
 * a literal with 105 XOR a key picked by its index modulo 7. The constructor hands that name to
 * BaseCommand, so the initializer must finish before any instance exists. On execution, the
 * arguments are checked, and the first argument is wrapped in a SubscribeListener and dispatched
 * through the host's EventDispatcher2 service.
 */
package welsara;

final class ServiceCommand extends BaseCommand {
    /**
     * Set only once, in the static initializer, to the interned result of the XOR pass.
     */
    private static final transient String commandName;
    protected static transient String text = "";
    protected static transient String label = "";
    protected static transient String caption = "";

    static {
        while (!ServiceCommand.class.getName().startsWith("")) {
        }
        // decodes the command name
        final char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            // The key repeats every seven characters, and the mask is 105 XOR key: index 0 gives
            // 105^9 = 96, and index 8 (8 % 7 = 1) gives 105^69 = 44.
            switch (index % 7) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 65;
                    break;
                case 4:
                    key = 100;
                    break;
                case 5:
                    key = 24;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (105 ^ key));
            index++;
        } while (index < chars.length);
        commandName = new String(chars).intern();
        while (!ServiceCommand.class.getName().endsWith("")) {
        }
    }

    public ServiceCommand(final PluginHost pluginHost) {
        super(ServiceCommand.commandName, pluginHost);
    }

    @Override
    public final void execute(final PlayerInfo playerInfo, final String... array) {
        // The argument array is checked before array[0] is read; the meaning of the limit 2 rests
        // with BaseCommand.
        BaseCommand.checkArgs(this, array, null, 2, null);
        final String query = array[0];
        ((EventDispatcher2) this.host().service(EventDispatcher2.class)).dispatch((Dispatchable) new SubscribeListener(this, query));
    }
}
