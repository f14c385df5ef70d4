/*
 * Converts the 32-bit operands that follow x86 0xE8/0xE9 opcodes between relative and absolute
 * form, in place. Encoding adds the running stream position and decoding subtracts it. decode
 * keeps a 3-bit history of recent opcode bytes in state and the stream offset in position across
 * calls, so buffers must be passed in stream order. It returns how many bytes it finished and
 * never starts at any of the last four bytes of a buffer.
 */
package welsara;

final class dK implements StreamFilter {
   /**
    * Indexed by state; a false entry leaves any operand seen with that history unconverted.
    */
   private static final transient boolean[] stateFlags;
   private final transient boolean encoding;
   private transient int position;
   /**
    * Bit mask of opcode hits within the last three bytes, kept between calls and cleared once the
    * gap reaches four.
    */
   private transient int state = 0;
   private static transient int mode = 0;
   /**
    * Indexed by state: how many bytes back from the operand's top byte testLowBit looks, and,
    * times eight, the shift used in the re-conversion loop.
    */
   private static final transient int[] distanceSlots;

   // In the default mode this is true only for the bytes 0x00 and 0xFF.
   private static final boolean testLowBit(byte value) {
      int modeCode = modeCode();
      int unsigned = value & 255;
      if (modeCode == 0) {
         return (unsigned & 1) != 0;
      }

      return unsigned == 0 || unsigned == 255;
   }

   @Override
   public final int decode(byte[] data, int offset, int size) {
      // Starting one before offset makes a first hit at offset count as a gap of 1.
      int previous = offset - 1;
      // Stops five bytes early so data[index + 4] stays inside the buffer; offset 0 and size 10
      // give end 5.
      int end = offset + size - 5;
      int modeCode = modeCode();
      int index = offset;
      int current;
      int reference;

      try {
         while (true) {
            if (index > end) {
               current = index;
               reference = previous;
               break;
            }

            int opcode = data[index] & 254;
            // With modeCode 0 the loop stops at the first byte, so nothing is converted and the
            // returned count is 0.
            if (modeCode == 0) {
               current = opcode;
               reference = 232;
               break;
            }

            // Opcode 0xE8 or 0xE9 followed by a 32-bit operand.
            if (opcode == 232) {
               previous = index - previous;
               boolean convert = true;
               if ((previous & -4) != 0) {
                  this.state = 0;
               } else {
                  // Shifts the history by the gap and keeps three bits: state 1 with a gap of 2
                  // becomes 2.
                  this.state = this.state << previous - 1 & 7;
                  // A recent hit whose history is marked false, or whose looked-back byte is 0x00
                  // or 0xFF, leaves this operand as is and records the hit in state.
                  if (this.state != 0 && (!stateFlags[this.state] || testLowBit(data[index + 4 - distanceSlots[this.state]]))) {
                     previous = index;
                     this.state = this.state << 1 | 1;
                     convert = false;
                  }
               }

               if (convert) {
                  previous = index;
                  if (testLowBit(data[index + 4])) {
                     int source = data[index + 1] & 255 | (data[index + 2] & 255) << 8 | (data[index + 3] & 255) << 16
                           | (data[index + 4] & 255) << 24;
                     int target;
                     while (true) {
                        if (this.encoding) {
                           // With position 5 and index equal to offset, an operand of 16 becomes
                           // 21 when encoding, and 21 goes back to 16 when decoding.
                           target = source + (this.position + index - offset);
                        } else {
                           target = source - (this.position + index - offset);
                        }

                        if (this.state == 0) {
                           break;
                        }

                        int shift = distanceSlots[this.state] * 8;
                        // If the byte of target chosen by the history is 0x00 or 0xFF, the bits
                        // below it are inverted and the conversion repeats from that value.
                        if (!testLowBit((byte)(target >>> 24 - shift))) {
                           break;
                        }

                        source = target ^ (1 << 32 - shift) - 1;
                     }

                     data[index + 1] = (byte)target;
                     data[index + 2] = (byte)(target >>> 8);
                     data[index + 3] = (byte)(target >>> 16);
                     // Stores bit 24 sign-extended: 0xFF when it is set, 0x00 otherwise.
                     data[index + 4] = (byte)(~((target >>> 24 & 1) - 1));
                     index += 4;
                  } else {
                     this.state = this.state << 1 | 1;
                  }
               }
            }

            index++;
         }
      } catch (RuntimeException e) {
         Diagnostics.check();
         throw unwrap(e);
      }

      // Carries the gap from the last opcode to the stop point into state, so the next call
      // continues the history.
      int distance = current - reference;
      if (modeCode == 0) {
         this.state = (distance & -4) << distance - 1;
      } else if ((distance & -4) != 0) {
         this.state = 0;
      } else {
         this.state = this.state << distance - 1;
      }

      int processed = index - offset;
      this.position += processed;
      return processed;
   }

   public dK(boolean encoding, int startPosition) {
      this.encoding = encoding;
      // The extra 5 makes position plus index - offset point just past the five-byte opcode and
      // operand.
      this.position = startPosition + 5;
   }

   public static final void setMode(int value) {
      mode = value;
   }

   public static final int getMode() {
      return mode;
   }

   private static final RuntimeException unwrap(RuntimeException e) {
      return e;
   }

   protected static transient String scrambledA = "1977159447066115133";

   /**
    * Maps the default mode 0 to 114 and every other mode to 0; callers only test whether the
    * result is 0.
    */
   public static final int modeCode() {
      try {
         if (getMode() == 0) {
            return 114;
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw unwrap(e);
      }
   }

   protected static transient String scrambledB = "-1335717627101425657";

   static {
      // Spins unless the class keeps its expected name.
      while (dK.class.getName().length() + 620 != 630) {
      }

      stateFlags = new boolean[]{true, true, true, false, true, false, false, false};
      setMode(0);
      distanceSlots = new int[]{0, 1, 2, 2, 3, 3, 3, 3};

      while (!dK.class.getName().startsWith("w")) {
      }
   }
}
