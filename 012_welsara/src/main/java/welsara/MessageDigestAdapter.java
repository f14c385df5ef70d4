package welsara;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class MessageDigestAdapter extends Digest {
	private final transient MessageDigest messageDigest;

	private static final String algorithmName;

	public MessageDigestAdapter() throws NoSuchAlgorithmException {
		this.digestLength = 32;
		this.algorithm = algorithmName;
		this.messageDigest = MessageDigest.getInstance(algorithmName);
	}

	@Override
	public void update(byte[] in, int offset, int length) {
		this.messageDigest.update(in, offset, length);
	}

	@Override
	public byte[] digest() {
		byte[] digest = this.messageDigest.digest();
		this.messageDigest.reset();
		return digest;
	}

	// decodes the XOR-obfuscated algorithm name
	static {
		String s = "";
		char[] chars = s.toCharArray();
		for(int i = 0, n = chars.length; i < n; ++i) {
			chars[i] ^= 41;
			switch(i % 7) {
				case 0: chars[i] ^= 124; break;
				case 1: chars[i] ^= 30; break;
				case 2: chars[i] ^= 56; break;
				case 3: chars[i] ^= 45; break;
				case 4: chars[i] ^= 72; break;
				case 5: chars[i] ^= 62; break;
				default: chars[i] ^= 22;
			}
		}
		algorithmName = (s = new String(chars)).intern();
	}
}
