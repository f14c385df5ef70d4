package welsara;

import java.security.NoSuchAlgorithmException;

abstract class Digest {
	protected transient int digestLength;
	protected transient String algorithm;

	private static boolean disabled = !isEnabled();

	public static Digest create(int algorithm) {
		switch(algorithm) {
			case 0: return new NullDigest();
			case 1: return new Crc32Digest();
			case 4: return new ShaDigest();
			case 10:
				try {
					return new MessageDigestAdapter();
				} catch(NoSuchAlgorithmException e) {
				}
				// falls through when the algorithm is unavailable
			default:
				throw new RuntimeException();
		}
	}

	public final int getDigestLength() {
		return digestLength;
	}

	public final void update(byte... input) {
		update(input, 0, input.length);
	}

	public abstract void update(byte[] in, int offset, int length);

	public abstract byte[] digest();

	public static void setDisabled(boolean disabled) {
		Digest.disabled = disabled;
	}

	public static boolean isDisabled() {
		return Digest.disabled;
	}

	public static boolean isEnabled() {
		return !isDisabled();
	}
}
