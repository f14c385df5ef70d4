package welsara;

final class ChatMessageAction extends AbstractTask implements UnaryFunction {
	protected final transient PlayerInfo sender;
	protected final transient int messageId;

	ChatMessageAction(PlayerInfo sender, int messageId) {
		super(1);
		this.sender = sender;
		this.messageId = messageId;
	}

	@Override
	public Object call(Object o) {
		sendMessage((CommandContext)o);
		return VoidResult.INSTANCE;
	}

	public void sendMessage(CommandContext manager) {
		sender.send(MessageFormatter.toComponent((CharSequence)Messages.template.format(messageKey, Integer.valueOf(this.messageId))));
	}

	private static final String messageKey;

	// decodes the XOR-obfuscated message key
	static {
		String s = "";
		char[] chars = s.toCharArray();
		for(int i = 0, n = chars.length; i < n; ++i) {
			chars[i] ^= 66;
			switch(i % 7) {
				case 0: chars[i] ^= 69; break;
				case 1: chars[i] ^= 2; break;
				case 2: chars[i] ^= 86; break;
				case 3: chars[i] ^= 53; break;
				case 4: chars[i] ^= 52; break;
				case 5: chars[i] ^= 16; break;
				default: chars[i] ^= 70;
			}
		}
		messageKey = (s = new String(chars)).intern();
	}
}
