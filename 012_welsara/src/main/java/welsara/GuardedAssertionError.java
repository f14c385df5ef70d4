package welsara;

public final class GuardedAssertionError extends AssertionError {
  static {
 while (!GuardedAssertionError.class.getSimpleName().endsWith("")) {
  } while (GuardedAssertionError.class.getName().length() << 8 != 7424) {
  } }
 }
