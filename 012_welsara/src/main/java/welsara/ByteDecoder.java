/*
 * Decodes one literal byte through the owner's range decoder, building it bit by bit into a
 * symbol, then appends it to the owner's output and updates the owner's state. Depending on that
 * state, bits are decoded plainly or guided by a match byte read from the output.
 */
package welsara;

final class ByteDecoder extends AbstractShortBuffer {
   protected final transient SegmentedBuffer decoder;
   protected static transient String code = "10083";
   protected static transient String placeholder = "";

   final void decodeByte() throws SizeException {
      boolean active = Context.isActive();
      int symbol = 1;
      decoded: {
         int matchByte;
         matched: {
            plain: {
               try {
                  matchByte = decoder.owner.state.isLiteral() ? 1 : 0;
                  if (!active) {
                     break matched;
                  }
                  if (matchByte == 0) {
                     break plain;
                  }
               } catch (RuntimeException e) {
                  CodeBell.report();
                  throw unwrap(e);
               }

               // plain literal: eight bits decoded one after another
               while (true) {
                  // symbol starts at 1 and gains one bit per pass, so after eight bits it lies in
                  // 256 to 511 and the loop ends; its running value indexes the bit probabilities.
                  symbol = symbol << 1 | Context.rangeDecoderOf(decoder.owner).decodeBit(buffer, symbol);
                  if (symbol >= 256) {
                     break decoded;
                  }
               }
            }

            matchByte = Context.outputOf(decoder.owner).getByte(decoder.owner.reps[0]);
         }

         // matched literal: the bits of the byte at the last distance select the probabilities
         int offset = 256;
         while (true) {
            matchByte <<= 1;
            int matchBit = matchByte & offset;
            int bit = Context.rangeDecoderOf(decoder.owner).decodeBit(buffer, offset + matchBit + symbol);
            symbol = symbol << 1 | bit;
            // offset stays 256 while each decoded bit equals the match byte's bit and drops to 0
            // at the first mismatch: bit 1 with matchBit 256 gives offset &= 256, bit 0 with
            // matchBit 256 gives offset &= ~256. Once 0, matchBit is always 0 and the index is
            // plain symbol.
            offset &= 0 - bit ^ ~matchBit;
            if (symbol >= 256) {
               break;
            }
         }
      }

      try {
         // The cast keeps the low eight bits, dropping the leading 1 that symbol started with.
         Context.outputOf(decoder.owner).putByte((byte) symbol);
         decoder.owner.state.updateLiteral();
      } catch (RuntimeException e) {
         CodeBell.report();
         throw unwrap(e);
      }
   }

   private static final RuntimeException unwrap(RuntimeException e) {
      return e;
   }

   ByteDecoder(SegmentedBuffer decoder) {
      super(decoder);
      this.decoder = decoder;
   }
}
