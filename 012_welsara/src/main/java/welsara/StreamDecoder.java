/*
 * Wraps an input stream with one branch-conversion filter chosen by a numeric version, each filter
 * given a 32-bit key built from optional constructor bytes. The version checks run only when
 * assertions are enabled for the class.
 */
package welsara;

import java.io.InputStream;

final class StreamDecoder extends BaseInputStream implements InputStreamTransformer {
    /**
     * Message for the CheckFailure thrown when the key bytes are neither zero nor four long; it is
     * built once at class load.
     */
    private static final transient String errorMessage;
    private static final boolean assertionsDisabled;
    private final transient long version;
    private final transient int key;
    
    static {
	char[] buf = "".toCharArray();
	int length = buf.length;
	
	for(int i = 0; length > i; i++) {
	    char c = buf[i];
	    
	    switch(i % 7) {
	    case 0:
		c = (char)(c ^ (47 ^ 54));
		break;
	    case 1:
		c = (char)(c ^ (47 ^ 7));
		break;
	    case 2:
		c = (char)(c ^ (47 ^ 46));
		break;
	    case 3:
		c = (char)(c ^ (47 ^ 40));
		break;
	    case 4:
		c = (char)(c ^ (47 ^ 30));
		break;
	    case 5:
		c = (char)(c ^ (47 ^ 41));
		break;
	    default:
		c = (char)(c ^ (47 ^ 126));
	    }
	    
	    buf[i] = c;
	}
	
	errorMessage = new String(buf).intern();
    }
    
    static {
	// True when assertions are off for this class, which skips the version checks in the
	// constructor and in transform.
	assertionsDisabled = !StreamDecoder.class.desiredAssertionStatus();
    }
    
    StreamDecoder(final long style, final byte... end) throws CheckFailure {
	if(!assertionsDisabled && !isValidVersion(style)) {
	    throw new AssertionError();
	} else {
	    this.version = style;
	    int result = 0;
	    
	    // No key bytes gives a key of zero.
	    if(end.length == 0) {
		this.key = 0;
	    } else if(end.length == 4) {
		// little-endian 32-bit value
		for(int o = 0; o < 4; ++o) {
		    // Masking with 0xFF stops sign extension; the bytes 01 02 03 04 give 0x04030201.
		    result |= (end[o] & 0xFF) << o * 8;
		}
		
		this.key = result;
	    } else {
		throw new CheckFailure(errorMessage);
	    }
	}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final int getOrder() {
	// Every instance reports the same order, taken from Versions.
	return Versions.getOrder();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final InputStream transform(InputStream input) {
	StreamFilter filter = null;
	// Versions 4 through 9 each pick one filter, all built with false and this key.
	if(this.version == 4L) {
	    filter = new BcjX86Decoder(false, this.key);
	    return new Versions(input, filter);
	} else if(this.version == 5L) {
	    filter = new BcjPowerPcDecoder(false, this.key);
	    return new Versions(input, filter);
	} else if(this.version == 6L) {
	    filter = new BcjIa64Decoder(false, this.key);
	    return new Versions(input, filter);
	} else if(this.version == 7L) {
	    filter = new BranchConverter(false, this.key);
	    return new Versions(input, filter);
	} else if(this.version == 8L) {
	    filter = new ThumbBranchFilter(false, this.key);
	    return new Versions(input, filter);
	} else if(this.version == 9L) {
	    filter = new BcjSparcDecoder(false, this.key);
	    return new Versions(input, filter);
	} else if(!assertionsDisabled) {
	    throw new AssertionError();
	} else {
	    return new Versions(input, filter);
	}
    }
}
