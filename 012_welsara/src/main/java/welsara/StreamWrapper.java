/*
 * Wraps input streams in a ModeInputStream using a mode derived from one byte given at
 * construction, and reports an order computed from that mode. The constructor validates the byte
 * before computing the mode.
 */
package welsara;

import java.io.InputStream;

final class StreamWrapper extends AbstractToggle implements InputStreamTransformer {
	private transient int mode;
	private static final transient String errorMessage;
	protected static transient String keyText = "50660";
	protected static transient String blankText = "";
	protected static transient String spareText = "";
	
	static {
		// Decodes the obfuscated constant.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 76;
					break;
				case 1:
					mask = 56;
					break;
				case 2:
					mask = 7;
					break;
				case 3:
					mask = 106;
					break;
				case 4:
					mask = 81;
					break;
				case 5:
					mask = 108;
					break;
				default:
					mask = 23;
					break;
			}
			chars[i] = (char) (chars[i] ^ (97 ^ mask));
		}
		errorMessage = new String(chars).intern();
	}
	
	@Override
	public final int getOrder() {
		return ModeInputStream.orderFor(this.mode);
	}
	
	StreamWrapper(byte... modeByte) throws CheckFailure {
		super();
		// Without rules only arrays longer than one are rejected; with rules the array must hold
		// exactly one byte whose unsigned value is at most 37.
		CheckRule[] rules = CheckFailure.getRules();
		try {
			if (rules == null) {
				if (modeByte.length > 1)
					throw new CheckFailure(errorMessage);
			} else {
				final int minLen = 1;
				if (modeByte.length != minLen)
					throw new CheckFailure(errorMessage);
				final int newMode = modeByte[0] & 0xFF;
				if (newMode > 37)
					throw new CheckFailure(errorMessage);
			}
		} catch (RuntimeException e) {
			Guard.beforeRethrow();
			throw e;
		}
		{
			final byte originalMode = modeByte[0];
			// Low bit selects the base, the remaining bits the shift.
			this.mode = 2 | ((originalMode & 1));
			// E.g. byte 5 gives base 3 shifted by 2 + 11, so 24576; the allowed maximum 37 gives 3
			// << 29, still within int range.
			this.mode <<= ((originalMode >>> 1)) + 11;
		}
	}
	
	@Override
	public final InputStream transform(InputStream receiver) {
		InputStream iS = receiver;
		return new ModeInputStream(iS, this.mode);
	}
	
}
