package welsara;

final class SegmentedBuffer extends BitPacker {
  private final transient ByteDecoder[] slots; protected final transient Context owner; protected static transient String spareText = ""; protected static transient String spareText2 = ""; protected static transient String spareText3 = ""; static { while (SegmentedBuffer.class.getName().length() != 23) {
 }
 
  while (SegmentedBuffer.class.getName().length() + 888 != 911) {
  } }

  SegmentedBuffer(Context slot, int freq0, int freq1) {
     super(slot, freq0, freq1);
     this.owner = slot;
     boolean isEmpty = Context.singlePass();
     this.slots = new ByteDecoder[1 << freq0 + freq1];
     int index = 0;
     while (index < this.slots.length) {
       
       this.slots[index] = new ByteDecoder(this);
       index++;
       if (isEmpty)
         break; 
    } 
   }
 
  
   final void flush() {
      boolean start = Context.fullPass();
     for (int i = 0; i < this.slots.length; i++) {
        this.slots[i].reset();
         if (!start)
           break; 
      } 
  }
 
    final void select() throws SizeException {
     int s = mix(Context.window(this.owner).getByte(0), Context.window(this.owner).getPosition());
     this.slots[s].decodeByte();
   }

 }
