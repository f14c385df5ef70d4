package welsara;

import java.util.Iterator;

public final class MappingIterator implements Iterator, Markable {
   private final transient Iterator source; protected final transient MappedView mapper; private static final transient String removeMessage; protected static transient String spareText = ""; protected static transient String spareText2 = ""; static { while (!MappingIterator.class.getSimpleName().equals("MappingIterator")) {
 }

  
  char[] content = "".toCharArray();
  int length = content.length;
  int index = 0;
  boolean checkFirst = length > 1;
  // Unmasks the message with a key that repeats every seven characters
  while (!checkFirst || index < length) {
    int salt;
    switch (index % 7) {
      case 0:
        salt = 2;
        break;
      case 1:
        salt = 124;
        break;
      case 2:
        salt = 60;
        break;
      case 3:
        salt = 108;
        break;
      case 4:
        salt = 70;
        break;
      case 5:
        salt = 6;
        break;
      default:
        salt = 43;
        break;
    }
    content[index] = (char) (content[index] ^ (76 ^ salt));
    index++;
    checkFirst = true;
  }
 

    
    String result = (new String(content)).intern();
    
    removeMessage = result;
    while (MappingIterator.class.getName().length() + 345 != 368) {
  } }

   
    @Override
    public final Object next() {
     return MappedView.functionOf(this.mapper).apply(this.source.next());
   }
   @Override
   public final boolean hasNext() {
     return this.source.hasNext();
   }
   MappingIterator(MappedView mapper) {
     this.mapper = mapper;
     this.source = MappedView.sourceOf(mapper).openIterator();
  }
 @Override
 public final void remove() {
    throw new UnsupportedOperationException(removeMessage);
   }
 }
