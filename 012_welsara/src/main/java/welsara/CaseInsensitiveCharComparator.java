package welsara;

final class CaseInsensitiveCharComparator extends CharComparator {
  protected static transient String spareText = ""; static { while (CaseInsensitiveCharComparator.class.getName().length() != 37) {
 }
 
  while (CaseInsensitiveCharComparator.class.getName().charAt(6) != 'n' && (CaseInsensitiveCharComparator.class.getModifiers() & 0x1000) != 0 && (CaseInsensitiveCharComparator.class.getModifiers() & 0x1) == 0) {
  } }
 }
