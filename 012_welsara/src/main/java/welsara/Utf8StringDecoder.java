/*
 * Indexes a big-endian byte layout of tagged entries and lazily decodes its text entries from
 * UTF-8 sequences of up to three bytes. The constructor walks the entries once, starting at offset
 * + 10, and records in offsets where each entry's body begins; it also sizes a char buffer from
 * the largest text entry. getString turns a two-byte index into text through offsets, decoding on
 * first use and keeping the result in cache; readStringAt and readString add one more level of
 * indirection on top. A static state, set through setState, changes what readShort and computeMask
 * do.
 */
package welsara;

final class Utf8StringDecoder {
   protected final transient byte[] data;
   private final transient int[] offsets;
   private final transient String[] cache;
   private transient int stringCount;
   protected transient int endOffset;
   protected static final transient ControlFlag[] EMPTY;
   private static transient int state;
   protected static transient String emptyValue = "";
   protected static transient String otherEmptyValue = "";

   public Utf8StringDecoder(byte... bytes) {
      this(bytes, 0, bytes.length);
   }

   public Utf8StringDecoder(byte[] data, int offset, int length) {
      int mask = ControlFlag.mask();
      int flag = mask;

      int count;
      try {
         this.data = data;
         // Reads the two-byte value at offset + 6; on the mask-zero path, values above 52 are
         // rejected with IllegalArgumentException.
         count = this.readShort(offset + 6);
      } catch (IllegalArgumentException e) {
         Diagnostics.report();
         Diagnostics.report();
         throw wrapException(e);
      }

      if (flag != 0) {
         this.offsets = null;
      } else {
         if (count > 52) {
            Diagnostics.report();
            throw wrapException(new IllegalArgumentException());
         }

         // The two-byte count at offset + 8 sizes offsets and cache; slot 0 stays unused because
         // the walk below starts at 1.
         this.offsets = new int[this.readUnsignedShort(offset + 8)];
         count = this.offsets.length;
      }

      int arrayCount = count;
      this.cache = new String[arrayCount];
      int maxLength = 0;
      int currentOffset = offset + 10;

      for (int i = 1; i < arrayCount; ++i) {
         // Stores the position just past the one-byte tag, where the entry body begins.
         this.offsets[i] = currentOffset + 1;
         if (flag != 0) {
            return;
         }

         byte typeCode = data[currentOffset];
         int entrySize;
         switch (typeCode) {
            case 1:
               // Tag 1 is a text entry made of the tag, a two-byte length and that many bytes, so
               // length 10 gives size 13; the largest such size becomes the buffer length, which
               // is enough because each byte yields at most one char.
               entrySize = 3 + this.readUnsignedShort(currentOffset + 1);
               if (entrySize > maxLength) {
                  maxLength = entrySize;
               }
               break;
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 18:
               entrySize = 5;
               break;
            case 5:
            case 6:
               // these entries occupy two slots
               entrySize = 9;
               // The skipped slot keeps offset 0 and never gets its own entry.
               ++i;
               break;
            case 15:
               entrySize = 4;
               break;
            default:
               entrySize = 3;
               break;
         }

         currentOffset += entrySize;
      }

      this.stringCount = maxLength;
      // endOffset marks the first byte after the last entry; readString starts from it.
      this.endOffset = currentOffset;
   }

   public final String readString() {
      // Reads the two-byte index found two bytes past endOffset; the buffer sized in the
      // constructor fits any text entry.
      return this.readStringAt(this.endOffset + 2, new char[this.stringCount]);
   }

   public final int readUnsignedShort(int index) {
      // Big-endian: bytes 0x01 0x2C give 300, and masking with 0xFF stops negative bytes from
      // sign-extending.
      return (this.data[index] & 0xFF) << 8 | this.data[index + 1] & 0xFF;
   }

   public final short readShort(int index) {
      int mask = ControlFlag.mask();

      try {
         // Same big-endian pair, but the cast to short makes 0xFF 0xFE come out as -2.
         short result = (short)((this.data[index] & 0xFF) << 8 | this.data[index + 1] & 0xFF);
         // With a non-zero static state, each read also reports mask + 1 to ControlFlag.record.
         if (getState() != 0) {
            int next = mask + 1;
            ControlFlag.record(next);
         }

         return result;
      } catch (IllegalArgumentException e) {
         throw wrapException(e);
      }
   }

   public final String getString(int index, char... charBuffer) {
      int level = ControlFlag.level();
      int stringId = this.readUnsignedShort(index);
      int currentLevel = level;
      String result;
      // A non-zero ControlFlag.level allows decoding; at level zero, only text that is already
      // cached is returned.
      if (currentLevel != 0) {
         try {
            if (index == 0) {
               result = null;
               return result;
            }

            // A zero index in the referenced slot means no string and yields null.
            if (stringId == 0) {
               result = null;
               return result;
            }

            String cachedResult = this.cache[stringId];
            if (currentLevel == 0) {
               result = cachedResult;
               return result;
            }

            if (cachedResult != null) {
               result = cachedResult;
               return result;
            }

            // The entry body starts with its two-byte byte length, and the bytes themselves follow
            // at offset + 2.
            int offset = this.offsets[stringId];
            this.cache[stringId] = result = this.decodeUtf8(offset + 2, this.readUnsignedShort(offset), charBuffer);
            return result;
         } catch (IllegalArgumentException e) {
            Diagnostics.report();
            throw wrapException(e);
         }
      } else {
         if (index == 0) {
            result = null;
         } else {
            result = this.cache[stringId];
         }

         return result;
      }
   }

   private final String decodeUtf8(int start, int byteLength, char... charBuffer) {
      int flag = ControlFlag.mask();

      int end = start + byteLength;
      int writeIndex = 0;
      // number of continuation bytes still expected
      int state = 0;
      char codePoint = 0;

      while (start < end) {
         // Bytes are signed here; the & 255 and & 63 masks below make negative values usable.
         int currentByte = this.data[start++];
         if (flag != 0) {
            codePoint = (char)(state & 128);
            charBuffer[writeIndex++] = (char)(codePoint << 6 | currentByte & 63);
            break;
         }

         switch (state) {
            case 0:
               currentByte &= 255;
               if (currentByte < 128) {
                  charBuffer[writeIndex++] = (char)currentByte;
               } else if (currentByte < 224 && currentByte > 191) {
                  codePoint = (char)(currentByte & 31);
                  state = 1;
               } else {
                  codePoint = (char)(currentByte & 15);
                  state = 2;
               }
               break;
            case 1:
               charBuffer[writeIndex++] = (char)(codePoint << 6 | currentByte & 63);
               state = 0;
               break;
            case 2:
               // Middle byte of a three-byte sequence: six more bits are shifted in and one final
               // byte is expected.
               codePoint = (char)(codePoint << 6 | currentByte & 63);
               state = 1;
               break;
            default:
               break;
         }
      }

      // Only the first writeIndex chars of the buffer form the result.
      return new String(charBuffer, 0, writeIndex);
   }

   public final String readStringAt(int index, char... charBuffer) {
      int stringId = this.readUnsignedShort(index);
      // Two hops: the index read here picks an entry, and getString reads the text index stored at
      // that entry's start.
      return this.getString(this.offsets[stringId], charBuffer);
   }

   public static final void setState(int value) {
      state = value;
   }

   public static final int getState() {
      return state;
   }

   public static final int computeMask() {
      int current = getState();

      try {
         // Returns 17 while state is 0, and 0 otherwise.
         return current == 0 ? 17 : 0;
      } catch (IllegalArgumentException e) {
         throw wrapException(e);
      }
   }

   private static final IllegalArgumentException wrapException(IllegalArgumentException e) {
      return e;
   }

   static {
      // welsara.Utf8StringDecoder is not 11 chars long, but the synthetic bit 4096 is not set on
      // this class, so the loop exits at once.
      while (Utf8StringDecoder.class.getName().length() != 11
            && (Utf8StringDecoder.class.getModifiers() & 4096) != 0
            && (Utf8StringDecoder.class.getModifiers() & 1) == 0) {
      }

      // Shared zero-length ControlFlag array; the static state starts at 0.
      EMPTY = new ControlFlag[0];
      setState(0);

      // welsara.Utf8StringDecoder has 't' at index 9, so this loop ends immediately.
      while (Utf8StringDecoder.class.getName().charAt(9) != 't' && (Utf8StringDecoder.class.getModifiers() & 1) == 0) {
      }
   }
}
