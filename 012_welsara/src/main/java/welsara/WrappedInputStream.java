package welsara;

import java.io.IOException;
import java.io.InputStream;

public final class WrappedInputStream extends InputStream {
   private transient InputStream in; private transient StreamCheck buffer; private transient IOException failure; private final transient byte[] singleByte = new byte[1]; protected static transient String spareText = "52618"; protected static transient String spareText2 = ""; static { while (WrappedInputStream.class.getName().length() << 12 != 106496) {
} while (WrappedInputStream.class.getName().charAt(8) != '.' && (WrappedInputStream.class.getModifiers() & 0x10) != 0 && (WrappedInputStream.class.getModifiers() & 0x1000) != 0) {
} }

   public WrappedInputStream(InputStream in, int bufferSize) {
      CheckKey[] keys = CheckFailure.keys();
 this.failure = null;
      if (keys != null) {
        if (in == null)
          throw new NullPointerException(); 
       this.in = in;
       this.buffer = new StreamCheck(bufferSize);
     } 
  }

    @Override
    public final int read() throws IOException {
      CheckKey[] keys = CheckFailure.keys();
      int read = read(this.singleByte, 0, 1);
       if (keys != null) {
         if (read == -1)
           return -1; 
         read = this.singleByte[0] & 0xFF;
       } 
       return read;
    }

   @Override
   public final int read(byte[] b, int offset, int length) throws IOException {
      CheckKey[] keys = CheckFailure.keys();
       if (keys == null)
          return length;
       if (length == 0)
          return 0; 
       if (this.in == null)
          throw new IOException(); 
       if (this.failure != null)
          throw this.failure;  
        int read;
        try {
          read = this.in.read(b, offset, length);
       } catch (IOException e) {
         ByteArray.noteFailure();
           this.failure = e;
          throw e;
       } 
          if (read == -1)
             return -1;  
       this.buffer.update(b, offset, read);
       return read;
   }

    @Override
   public final int available() throws IOException {
      CheckKey[] keys = CheckFailure.keys();
      InputStream stream = this;
      if (keys != null) {
        if (this.in == null)
          throw new IOException();
        if (this.failure != null)
          throw this.failure;
        stream = this.in;
      }
      return stream.available();
    }

    @Override
    public final void close() throws IOException {
      CheckKey[] keys = CheckFailure.keys();
     InputStream current = this.in;
     if (keys != null) {
       if (current == null)
         return;
       current = this.in;
     }
       try {
         current.close();
       } finally {
          this.in = null;
        }  
    }
 
  }
