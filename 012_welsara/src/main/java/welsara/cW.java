/*
 * Serialises a map to JSON object text, and cW itself is a HashMap whose toJson and toString emit
 * its own entries. Keys become quoted strings escaped by JsonUtil, and values go through
 * JsonUtil.toJsonValue. A null map gives nullText, which the static block builds before any call.
 */
package welsara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javassist.runtime.DotClass;

public final class cW extends HashMap implements Map, JsonSource, Describable {

	private static final transient long serialVersionUID = -503443796854799292L;

	/**
	 * Set to null by the static initializer; read and replaced only through getState and setState.
	 */
	private static transient int[] state;

	private static final transient String nullText;

	public static final String toJson(final Map map) {
		final int[] state = JsonUtil.getState();
		// A null map yields nullText rather than an empty object.
		if (map == null) {
			return nullText;
		}
		final StringBuffer builder = new StringBuffer();
		final Iterator iterator = map.entrySet().iterator();
		boolean first = true;
		builder.append('{');
		while (iterator.hasNext()) {
			if (state != null) {
				return builder.toString();
			}
			// A comma goes before every entry but the first, so two entries a and b give
			// {"a":…,"b":…}.
			if (!first) {
				builder.append(',');
			}
			first = false;
			final Map.Entry next = (Map.Entry) iterator.next();
			// String.valueOf turns a null key into the text null, so appendEntry always receives a
			// non-null key from this call.
			appendEntry(String.valueOf(next.getKey()), next.getValue(), builder);
		}
		builder.append('}');
		return builder.toString();
	}

	@Override
	public final String toJson() {
		return toJson(this);
	}

	/**
	 * The returned string is the whole buffer so far; toJson ignores it and keeps appending to the
	 * buffer.
	 */
	private static final String appendEntry(final String s, final Object o, final StringBuffer sb) {
		final int[] state = JsonUtil.getState();
		sb.append('\"');
		if (state != null || s != null) {
			JsonUtil.appendString(s, sb);
		} else {
			sb.append(cW.nullText);
		}
		sb.append('\"').append(':');
		sb.append(JsonUtil.toJsonValue(o));
		return sb.toString();
	}

	public final String toString() {
		return this.toJson();
	}

	public static final void setState(final int... state) {
		cW.state = state;
	}

	public static final int[] getState() {
		return state;
	}

	static {
		Class<?> self;
		do {
			try {
				self = Class.forName("welsara.cW");
			} catch (final ClassNotFoundException e) {
				throw DotClass.fail(e);
			}
		} while (self.getSimpleName().length() != 2);
		setState(null);
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		int n = 0;
		// a text of at most one character is decoded before its length is checked
		boolean decodeNext = length <= 1;
		while (decodeNext || n < length) {
			decodeNext = false;
			final char c = charArray[n];
			char c2;
			// The key character is chosen by position modulo 7, and each character is then XORed
			// with it and with 27.
			switch (n % 7) {
				case 0: {
					c2 = 'm';
					break;
				}
				case 1: {
					c2 = ']';
					break;
				}
				case 2: {
					c2 = 'i';
					break;
				}
				case 3: {
					c2 = 'c';
					break;
				}
				case 4: {
					c2 = 'H';
					break;
				}
				case 5: {
					c2 = 'h';
					break;
				}
				default: {
					c2 = '\u0019';
					break;
				}
			}
			charArray[n] = (char) (c ^ 27 ^ c2);
			++n;
		}
		// The interned result is what toJson and appendEntry emit for a null map or a null key.
		nullText = new String(charArray).intern();
		do {
			try {
				self = Class.forName("welsara.cW");
			} catch (final ClassNotFoundException e) {
				throw DotClass.fail(e);
			}
		} while (self.getName().length() << 15 != 360448);
	}

	private static final ArrayIndexOutOfBoundsException passThrough(final ArrayIndexOutOfBoundsException ex) {
		return ex;
	}
}
