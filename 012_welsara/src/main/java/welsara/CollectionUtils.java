/*
 * Static list helpers: an error thrower whose message is built once at class load, a reducer of
 * empty or one-element lists to the Lists forms, and a shared empty default cast to List.
 */
package welsara;

import java.util.List;

class CollectionUtils extends CollectionsBase {
	private static final transient String errorMessage;
	protected static transient String emptyText = "";
	
	static {
		// Decodes the obfuscated constant.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask repeats every seven positions, e.g. index 8 takes the case 1 value.
			switch (i % 7) {
				case 0:
					mask = 82;
					break;
				case 1:
					mask = 22;
					break;
				case 2:
					mask = 97;
					break;
				case 3:
					mask = 6;
					break;
				case 4:
					mask = 76;
					break;
				case 5:
					mask = 61;
					break;
				default:
					mask = 48;
					break;
			}
			chars[i] = (char) (chars[i] ^ (2 ^ mask));
		}
		errorMessage = new String(chars).intern();
	}
	
	@InternalApi
	@SinceVersion(version = "1.3")
	public static final void fail() {
		throw new ArithmeticException(errorMessage);
	}
	
	public static final List unwrapSingle(List receiver) {
		if (Lists.getTag() == null) {
			// Applies only while Lists.getTag() is null; larger lists, or any list once a tag
			// exists, come back as the same object.
			switch (receiver.size()) {
				case 0:
					return Lists.emptyList();
				case 1:
					return Lists.listOf(receiver.get(0));
			}
		}
		return receiver;
	}
	
	public static final List getDefaults() {
		return (List) EmptyCollection.INSTANCE;
	}
	
}
