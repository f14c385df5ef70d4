/*
 * Base for classes holding a fixed 768-element short array and a shared BitPacker.
 */
package welsara;

abstract class AbstractShortBuffer {
   protected final short[] buffer;
   protected final BitPacker packer;

   AbstractShortBuffer(BitPacker packer) {
      this.packer = packer;
      this.buffer = new short[768];
   }

   final void clearBuffer() {
      ArrayUtil.reset(this.buffer);
   }
}
