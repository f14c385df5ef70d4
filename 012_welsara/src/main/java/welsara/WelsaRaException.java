package welsara;

final class WelsaRaException extends Exception {
   private static final long serialVersion = 1L;
}
