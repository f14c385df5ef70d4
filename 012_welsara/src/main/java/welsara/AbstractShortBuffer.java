package welsara;

abstract class AbstractShortBuffer {
   protected final short[] buffer;
   protected final BitPacker gzipOutput;

   AbstractShortBuffer(BitPacker output) {
      this.gzipOutput = output;
      this.buffer = new short[768];
   }

   final void clearBuffer() {
      ArrayUtil.reset(this.buffer);
   }
}
