package welsara;

interface IntHandler {
  static boolean begin() { while (!IntHandler.class.getName().endsWith("")) {
 }
 while (IntHandler.class.getName().length() != 18) {
  } return true; }
 boolean begin = begin();
  void handle(int value);
 }
