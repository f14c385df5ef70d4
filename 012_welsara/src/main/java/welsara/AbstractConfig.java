/*
 * Serves as the base for configuration sections tied to a PluginHost. Static helpers open, read,
 * copy and filter resources found through the class loader. Each instance tracks a backing file, a
 * header and the last recorded failure, and subclasses supply load, save, reset and the stream and
 * file conversions. writeFile puts the header in front of text filtered by stripComments.
 * Exception messages and the marker text come from a static string table that the static
 * initializer fills and decryptString decodes lazily into cache, so both arrays must exist before
 * any helper runs.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

abstract class AbstractConfig implements ConfigSection {
    /**
     * Set once by the constructor and visible to subclasses; transient, like the other instance
     * fields, so Java serialization skips it.
     */
    protected transient PluginHost source;
	private transient File file;
	/**
	 * Holds the last failure recorded through setFailure; checkError turns it into an exception.
	 */
	private transient Throwable failure;
	private transient String header = "";

	
	public AbstractConfig(PluginHost source) {
		this.source = source;
	}
	
	/**
	 * Open a resource as a stream.
	 */
	public static final InputStream openResource(String name) {
		// A null name is rejected before the class loader is asked, with a message from the string
		// table.
		if (name == null) throw new NullPointerException(decryptString(-3694, 18158));
		// The lookup goes through this class's loader, so the name is a classpath path such as a
		// file at the jar root, not a file system path.
		URL url = AbstractConfig.class.getClassLoader().getResource(name);
		if (key != null && url == null) return null;
		
		try {
			URLConnection connection = url.openConnection();
			// Caching is turned off so each call opens a new connection instead of reusing a
			// cached one for the same URL.
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException e) {
			Guard.check();
			return null;
		}
	}
	
	/**
	 * Read a resource as a string, skipping the lines that contain the marker string.
	 */
	public static final String readResource(String name) {
		try {
			if (key != null && name == null) throw new NullPointerException(decryptString(-3693, 1072));
			
			// A missing resource gives null here, which becomes an empty result rather than an
			// exception.
			InputStream stream = openResource(name);
			
			try {
				if (stream == null) return "";
				
				// The reader decodes with the platform default charset, unlike writeFile, which
				// always writes UTF-8.
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
				
				try {
					StringBuilder builder = new StringBuilder();
					String lineSeparator = System.lineSeparator();
					String line;
					
					while ((line = reader.readLine()) != null) {
						if (key == null) return line;
						if (!line.startsWith("")) break;
						// Lines containing the marker string are dropped, and each kept line ends
						// with the platform line separator.
						if (line.contains(decryptString(-3695, -26403))) continue;
						
						builder.append(line).append(lineSeparator);
					}
					
					return builder.toString();
				} finally {
					// The reader is closed before the finally block below closes the stream.
					reader.close();
				}
			} finally {
				if (key == null || stream != null) stream.close();
			}
		} catch (Throwable t) {
			// Any failure, checked or not, is rethrown unchanged through sneakyThrow, so the
			// method needs no throws clause.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Copy a resource from the plugin's jar into the given directory.
	 */
	public static final void copyResource(File file, String name, boolean overwrite) {
		try {
			if (file == null) throw new NullPointerException(decryptString(-3689, -21403));
			if (key != null && name == null) throw new NullPointerException(decryptString(-3693, 1072));
			
			// Nothing is copied when the resource can't be found, because stream is null and the
			// method returns early.
			InputStream stream = openResource(name);
			
			try {
				if (key == null || stream == null) return;
				
				// The resource path is reused under the target directory, so the jar's folder
				// layout is kept.
				File target = new File(file, name);
				// The parent folder is the part of name before its last slash. For "lang/en.yml",
				// lastIndexOf gives 4 and the folder is "lang". For "config.yml" it gives -1,
				// Math.max makes it 0, and the folder is the target directory itself.
				File containter = new File(file, name.substring(0, Math.max(name.lastIndexOf('/'), 0)));
				
				if (!containter.exists()) {
					containter.mkdirs();
				}
				
				// An existing file is left alone unless overwrite is true, so user edits survive a
				// normal copy.
				if (!target.exists() || overwrite) {
					FileOutputStream output = new FileOutputStream(target);
					
					try {
						byte[] buffer = new byte[1024];
						int read;
						
						// Data is copied in 1024-byte blocks until read returns 0 or -1.
						while ((read = stream.read(buffer)) > 0) {
							output.write(buffer, 0, read);
						}
					} finally {
						// The output is closed in finally so a failed copy doesn't leave the file
						// handle open.
						output.close();
					}
				}
			} finally {
				if (key == null || stream != null) stream.close();
			}
		} catch (Throwable t) {
			Guard.check();
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Drop the leading lines that don't contain the marker string; the first line that does, and all after it, are kept.
	 */
	public static final String stripComments(String text) {
		String lineSeparator = System.lineSeparator();
		StringBuilder builder = new StringBuilder();
		boolean inHeader = true;
		
		// The text is split on a pattern from the string table, and each kept line gets the
		// platform line separator again.
		for (String line : text.split(decryptString(-3696, -29192))) {
			if (key == null) return text;
			
			if (inHeader && line.startsWith("") && !line.contains(decryptString(-3695, -26403))) continue;
			
			// After the first line that passes the test above, inHeader stays false, so every
			// later line is kept whatever it contains.
			inHeader = false;
			builder.append(line).append(lineSeparator);
		}
		
		return builder.toString();
	}
	
	/**
	 * Throw an exception if the latest operation failed.
	 */
	public final AbstractConfig checkError() {
		// The stored failure is wrapped, not thrown directly, so the caller gets an unchecked
		// exception with the original as its cause.
		if (key != null && failure != null) {
			throw new RuntimeException(failure);
		}
		
		// Returning this allows chaining, for example config.load().checkError().
		return this;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasEntry(String name) {
		// Both presence checks depend only on lookup returning a non-null value, so an entry that
		// resolves to null counts as absent.
		return lookup(name) != null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasKey(String name) {
		return lookup(name) != null;
	}
	
	/**
	 * Each lifecycle method returns an AbstractConfig so calls can be chained with checkError
	 * after them.
	 */
	public abstract AbstractConfig load();
	
	public abstract AbstractConfig reset();
	
	public abstract AbstractConfig save();
	
	public abstract AbstractConfig fromStream(InputStream stream);
	
	public abstract AbstractConfig fromFile(File file);
	
	public abstract AbstractConfig toFile(File file);
	
	/**
	 * Set the config file's header.
	 */
	public final AbstractConfig setHeader(String text) {
		header = text;
		return this;
	}
	
	/**
	 * Write the header and the stripped text to a file, creating it if it doesn't exist.
	 */
	public final void writeFile(File file, String text) {
		try {
			// The file is created or truncated and always written as UTF-8, whatever the platform
			// charset is.
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8);
			
			try {
				// The header goes first, followed by the text with its leading lines removed by
				// stripComments.
				writer.write(getHeader() + stripComments(text));
				writer.flush();
			} finally {
				// The writer is closed in finally, which also closes the underlying
				// FileOutputStream after a failed write.
				writer.close();
			}
			
			if (InstanceCounter.getActiveCount() != 0) setKey(decryptString(-3690, -28174));
		} catch (Throwable t) {
			// Failures reach the caller unchanged and unchecked, the same as in readResource.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Get the current file.
	 */
	public final File getFile() {
		return file;
	}
	
	/**
	 * Set the current file.
	 */
	public final void setFile(File value) {
		// Only the reference is stored; nothing is opened or checked until a subclass uses it.
		file = value;
	}
	
	/**
	 * Get the latest failure.
	 */
	public final Throwable getFailure() {
		return failure;
	}
	
	/**
	 * Set the latest failure.
	 */
	public final void setFailure(Throwable value) {
		failure = value;
	}
	
	/**
	 * Get the config file's header.
	 */
	public final String getHeader() {
		return header;
	}
	
	/**
	 * Shared by every instance; several helpers check it before they act.
	 */
	private static transient String key;
	/**
	 * Filled lazily by decryptString, one slot per entry in strings, so each entry is decoded only
	 * once.
	 */
	private static final transient String[] cache;
	/**
	 * Holds the six entries that the static initializer builds and decryptString decodes.
	 */
	private static final transient String[] strings;
	static {
		while (AbstractConfig.class.getName().charAt(4) != 'a') ;
		
		int[] masks = {50, 2, 89, 104, 23, 56, 72};
		String[] decoded = new String[6];
		int count = 0;
		String blob = "";
		int length = blob.length();
		// The first chunk length is set here; every later length is read from the character that
		// follows the chunk before it.
		int chunkLength = '\'';
		int base = 21;
		int offset = -1;
		setKey("");
		
		while (true) {
			offset++;
			char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			
			// each chunk is XORed with its blob's base and a rotating mask
			do {
				chars[index] ^= base ^ masks[index % 7];
				index++;
			} while (index < chars.length);
			
			// Each decoded chunk is interned and stored in the next slot of decoded.
			decoded[count++] = new String(chars).intern();
			
			// offset skips past the chunk, so it points at the length character of the next chunk,
			// or at the end of the blob.
			offset += chunkLength;
			if (offset < length) {
				chunkLength = blob.charAt(offset);
				continue;
			}
			
			// The loop runs for two blobs: base 21 marks the first and base 24 the second, and the
			// loop breaks after the second.
			if (base != 21) break;
			
			// the second blob uses another base
			blob = "";
			length = blob.length();
			chunkLength = ')';
			base = 24;
			offset = -1;
		}
		
		strings = decoded;
		cache = new String[6];
		
		while (!AbstractConfig.class.getName().endsWith("")) ;
	}
	
	/**
	 * Replaces the shared value for all instances.
	 */
	public static final void setKey(String newKey) {
		key = newKey;
	}
	public static final String getKey() {
		return key;
	}
	
	private static final Throwable wrapException(Throwable t) {
		return t;
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Decode an entry of the string table once and cache it.
	 */
	private static final String decryptString(int id, int seed) {
		// The XOR and 16-bit mask turn the id into a slot number, and it must fall between 0 and
		// 5, or the array access throws.
		int index = (id ^ 0xFFFFF193) & 0xFFFF;
		
		if (cache[index] == null) {
			// The entry must be non-empty, because its first character picks the table key.
			char[] data = strings[index].toCharArray();
			int key = 0;
			
			// The low byte of the first character, which is from 0 to 255, picks a fixed value
			// from the table. Cases cover 0 to 254, so only 255 reaches default.
			switch (data[0] & 0xFF) {
				case 0: key = 4; break;
				case 1: key = 59; break;
				case 2: key = 27; break;
				case 3: key = 148; break;
				case 4: key = 96; break;
				case 5: key = 193; break;
				case 6: key = 69; break;
				case 7: key = 127; break;
				case 8: key = 198; break;
				case 9: key = 183; break;
				case 10: key = 108; break;
				case 11: key = 226; break;
				case 12: key = 84; break;
				case 13: key = 122; break;
				case 14: key = 41; break;
				case 15: key = 114; break;
				case 16: key = 156; break;
				case 17: key = 64; break;
				case 18: key = 7; break;
				case 19: key = 105; break;
				case 20: key = 253; break;
				case 21: key = 1; break;
				case 22: key = 220; break;
				case 23: key = 167; break;
				case 24: key = 63; break;
				case 25: key = 245; break;
				case 26: key = 162; break;
				case 27: key = 117; break;
				case 28: key = 94; break;
				case 29: key = 61; break;
				case 30: key = 2; break;
				case 31: key = 49; break;
				case 32: key = 54; break;
				case 33: key = 90; break;
				case 34: key = 176; break;
				case 35: key = 60; break;
				case 36: key = 137; break;
				case 37: key = 142; break;
				case 38: key = 53; break;
				case 39: key = 85; break;
				case 40: key = 249; break;
				case 41: key = 186; break;
				case 42: key = 217; break;
				case 43: key = 231; break;
				case 44: key = 184; break;
				case 45: key = 178; break;
				case 46: key = 159; break;
				case 47: key = 70; break;
				case 48: key = 201; break;
				case 49: key = 129; break;
				case 50: key = 234; break;
				case 51: key = 203; break;
				case 52: key = 243; break;
				case 53: key = 126; break;
				case 54: key = 248; break;
				case 55: key = 152; break;
				case 56: key = 163; break;
				case 57: key = 72; break;
				case 58: key = 30; break;
				case 59: key = 52; break;
				case 60: key = 66; break;
				case 61: key = 211; break;
				case 62: key = 100; break;
				case 63: key = 6; break;
				case 64: key = 16; break;
				case 65: key = 82; break;
				case 66: key = 109; break;
				case 67: key = 242; break;
				case 68: key = 65; break;
				case 69: key = 222; break;
				case 70: key = 171; break;
				case 71: key = 124; break;
				case 72: key = 81; break;
				case 73: key = 22; break;
				case 74: key = 58; break;
				case 75: key = 17; break;
				case 76: key = 192; break;
				case 77: key = 205; break;
				case 78: key = 13; break;
				case 79: key = 155; break;
				case 80: key = 189; break;
				case 81: key = 204; break;
				case 82: key = 55; break;
				case 83: key = 168; break;
				case 84: key = 76; break;
				case 85: key = 144; break;
				case 86: key = 210; break;
				case 87: key = 31; break;
				case 88: key = 214; break;
				case 89: key = 236; break;
				case 90: key = 39; break;
				case 91: key = 95; break;
				case 92: key = 32; break;
				case 93: key = 118; break;
				case 94: key = 196; break;
				case 95: key = 225; break;
				case 96: key = 227; break;
				case 97: key = 169; break;
				case 98: key = 212; break;
				case 99: key = 175; break;
				case 100: key = 77; break;
				case 101: key = 133; break;
				case 102: key = 239; break;
				case 103: key = 107; break;
				case 104: key = 224; break;
				case 105: key = 195; break;
				case 106: key = 229; break;
				case 107: key = 157; break;
				case 108: key = 18; break;
				case 109: key = 51; break;
				case 110: key = 194; break;
				case 111: key = 83; break;
				case 112: key = 240; break;
				case 113: key = 216; break;
				case 114: key = 89; break;
				case 115: key = 182; break;
				case 116: key = 9; break;
				case 117: key = 154; break;
				case 118: key = 134; break;
				case 119: key = 80; break;
				case 120: key = 228; break;
				case 121: key = 123; break;
				case 122: key = 131; break;
				case 123: key = 173; break;
				case 124: key = 87; break;
				case 125: key = 20; break;
				case 126: key = 40; break;
				case 127: key = 45; break;
				case 128: key = 35; break;
				case 129: key = 48; break;
				case 130: key = 128; break;
				case 131: key = 91; break;
				case 132: key = 75; break;
				case 133: key = 140; break;
				case 134: key = 11; break;
				case 135: key = 255; break;
				case 136: key = 179; break;
				case 137: key = 170; break;
				case 138: key = 57; break;
				case 139: key = 120; break;
				case 140: key = 125; break;
				case 141: key = 215; break;
				case 142: key = 103; break;
				case 143: key = 26; break;
				case 144: key = 213; break;
				case 145: key = 147; break;
				case 146: key = 130; break;
				case 147: key = 187; break;
				case 148: key = 151; break;
				case 149: key = 97; break;
				case 150: key = 166; break;
				case 151: key = 98; break;
				case 152: key = 238; break;
				case 153: key = 230; break;
				case 154: key = 241; break;
				case 155: key = 111; break;
				case 156: key = 252; break;
				case 157: key = 28; break;
				case 158: key = 174; break;
				case 159: key = 132; break;
				case 160: key = 78; break;
				case 161: key = 246; break;
				case 162: key = 29; break;
				case 163: key = 25; break;
				case 164: key = 219; break;
				case 165: key = 43; break;
				case 166: key = 232; break;
				case 167: key = 67; break;
				case 168: key = 199; break;
				case 169: key = 46; break;
				case 170: key = 208; break;
				case 171: key = 37; break;
				case 172: key = 223; break;
				case 173: key = 143; break;
				case 174: key = 146; break;
				case 175: key = 42; break;
				case 176: key = 180; break;
				case 177: key = 200; break;
				case 178: key = 0; break;
				case 179: key = 19; break;
				case 180: key = 101; break;
				case 181: key = 50; break;
				case 182: key = 206; break;
				case 183: key = 161; break;
				case 184: key = 110; break;
				case 185: key = 233; break;
				case 186: key = 44; break;
				case 187: key = 251; break;
				case 188: key = 188; break;
				case 189: key = 218; break;
				case 190: key = 71; break;
				case 191: key = 86; break;
				case 192: key = 68; break;
				case 193: key = 14; break;
				case 194: key = 92; break;
				case 195: key = 149; break;
				case 196: key = 164; break;
				case 197: key = 139; break;
				case 198: key = 23; break;
				case 199: key = 93; break;
				case 200: key = 119; break;
				case 201: key = 88; break;
				case 202: key = 135; break;
				case 203: key = 34; break;
				case 204: key = 73; break;
				case 205: key = 8; break;
				case 206: key = 209; break;
				case 207: key = 145; break;
				case 208: key = 115; break;
				case 209: key = 3; break;
				case 210: key = 79; break;
				case 211: key = 74; break;
				case 212: key = 21; break;
				case 213: key = 102; break;
				case 214: key = 99; break;
				case 215: key = 177; break;
				case 216: key = 172; break;
				case 217: key = 244; break;
				case 218: key = 15; break;
				case 219: key = 5; break;
				case 220: key = 33; break;
				case 221: key = 116; break;
				case 222: key = 24; break;
				case 223: key = 165; break;
				case 224: key = 150; break;
				case 225: key = 250; break;
				case 226: key = 141; break;
				case 227: key = 191; break;
				case 228: key = 160; break;
				case 229: key = 202; break;
				case 230: key = 197; break;
				case 231: key = 38; break;
				case 232: key = 104; break;
				case 233: key = 207; break;
				case 234: key = 235; break;
				case 235: key = 12; break;
				case 236: key = 56; break;
				case 237: key = 136; break;
				case 238: key = 113; break;
				case 239: key = 10; break;
				case 240: key = 153; break;
				case 241: key = 181; break;
				case 242: key = 185; break;
				case 243: key = 237; break;
				case 244: key = 221; break;
				case 245: key = 62; break;
				case 246: key = 121; break;
				case 247: key = 158; break;
				case 248: key = 112; break;
				case 249: key = 247; break;
				case 250: key = 106; break;
				case 251: key = 190; break;
				case 252: key = 47; break;
				case 253: key = 254; break;
				case 254: key = 138; break;
				default: key = 36; break;
			}
			
			// Two 8-bit keys come from the seed bytes minus the table value. For seed 0x1234 and
			// key 4, k0 is 0x34 - 4 = 0x30 and k1 is 0x12 - 4 = 0x0E.
			int k0 = ((seed & 0xFF) - key) & 0xFF;
			int k1 = ((((seed & 0xFFFF) >>> 8)) - key) & 0xFF;
			
			// Even positions use k0 and odd positions use k1, so the two key streams change
			// independently.
			for (int i = 0; i < data.length; i++) {
				if (i % 2 == 0) {
					data[i] ^= (char) (k0);
					// Each key is rotated right by three bits within a byte. For example, 0x30
					// becomes 0x06, and then the key is XORed with the character just decoded, so
					// each step depends on the text before it.
					k0 = (k0 >>> 3 | k0 << 5) & 0xFF;
					k0 = (k0 ^ ((int) data[i])) & 0xFF;
				} else {
					data[i] ^= (char) (k1);
					k1 = (k1 >>> 3 | k1 << 5) & 0xFF;
					k1 = (k1 ^ ((int) data[i])) & 0xFF;
				}
			}
			
			// The result is stored so later calls with the same id skip the decoding work.
			cache[index] = new String(data).intern();
		}
		
		return cache[index];
	}
}
