package welsara;

final class StringConstants3 {
  protected static transient String value = ""; protected static transient String spareText = ""; protected static transient String spareText2 = ""; static { while (!StringConstants3.class.getName().endsWith("")) {
 }
 
 while (StringConstants3.class.getSimpleName().length() << 14 != 262144 && (StringConstants3.class.getModifiers() & 0x1) == 0) {
  } }

  public StringConstants3() {}
 }
