/*
 * Holds a server's port, host and name, with equality and hashing over all three and a port check
 * that depends on ArgumentSource's state. Host and name can be changed after construction while
 * port cannot, and both feed hashCode, so an instance kept in a hash-based collection must not
 * have them changed.
 */
package welsara;

import java.util.Objects;

final class ServerAddress {

	private final transient long port;
	private transient String host;
	private transient String name;

	public final boolean isPortSet() {
		final String[] state = ArgumentSource.getState();
		try {
			// With state null, this is true only when host and name are both non-null and port is
			// below 65535; a port of 65535 gives false.
			if (this.host != null && (state != null || this.name != null)) {
				if (this.port < 65535L || state != null && this.port != 65535L) {
					return true;
				}
			}
			return false;
		} catch (CheckedError checkedError) {
			throw passThrough(checkedError);
		}
	}

	public final boolean isPortUnset() {
		final String[] state = ArgumentSource.getState();
		// With state null, this is the exact negation of isPortSet.
		return state == null ? !this.isPortSet() : this.isPortSet();
	}

	public final long getPort() {
		return this.port;
	}

	public final String getHost() {
		return this.host;
	}

	public final void setHost(final String host) {
		this.host = host;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public ServerAddress(final long port, final String s, final String name) {
		super();
		this.port = port;
		this.host = s;
		this.name = name;
	}

	@Override
	public final int hashCode() {
		final String[] state = ArgumentSource.getState();
		// Folds the 64-bit port into an int and mixes in host and name with factor 31; a null host
		// or name contributes 0.
		return ((int) (this.port ^ this.port >>> 32) * 31 + ((state == null && this.host != null) ? this.host.hashCode() : 0)) * 31 + ((state == null && this.name != null) ? this.name.hashCode() : 0);
	}

	@Override
	public final boolean equals(final Object o) {
		final String[] state = ArgumentSource.getState();
		try {
			// Fields are compared only for a distinct object while state is null: port first, then
			// host and name through Checks.areEqual.
			if (state == null && this != o) {
				if (o instanceof ServerAddress) {
					final ServerAddress serverAddress = (ServerAddress) o;
					if (this.port == serverAddress.port) {
						if (Checks.areEqual((Object) this.host, (Object) serverAddress.host)) {
							if (Checks.areEqual((Object) this.name, (Object) serverAddress.name)) {
								return true;
							}
						}
					}
				}
				return false;
			}
			return true;
		} catch (CheckedError checkedError) {
			throw passThrough(checkedError);
		}
	}

	@Override
	public final String toString() {
		// Objects.toString turns a null host into the text null.
		return Objects.toString(this.host);
	}

	private static final CheckedError passThrough(final CheckedError ex) {
		return ex;
	}

	static {
		// The full class name has 21 characters, and 21 shifted left by 6 is 1344, so this loop
		// ends at once.
		while (ServerAddress.class.getName().length() << 6 != 1344) {
		}
		while (ServerAddress.class.getSimpleName().charAt(1) != 'e') {
		}
	}
}
