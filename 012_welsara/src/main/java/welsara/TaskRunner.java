/*
 * Runnable that gives the manager the value of Database.forManager(manager).current() through
 * apply. Before that, run asks Environment.check; when it is true, Database.prepare with the
 * settings and the static label must succeed, or the run stops early. The label is built once in
 * the static initializer.
 */
package welsara;

final class TaskRunner implements Runnable {
   protected final transient ConnectionConfig settings;
   protected final transient Database manager;
   private static final transient String label;

   TaskRunner(Database manager, ConnectionConfig settings) {
      this.manager = manager;
      this.settings = settings;
   }

   @Override
   public final void run() {
      boolean enabled = Environment.check();
      // When check is false, prepare is never called and the run goes straight to apply.
      if (enabled && !Database.prepare(this.manager, this.settings, label, false)) {
         return;
      }

      this.manager.apply(Database.forManager(this.manager).current());
   }

   private static final RuntimeException wrapException(RuntimeException e) {
      return e;
   }

   static {
      // welsara.TaskRunner has 'a' at index 4, so this empty loop ends immediately.
      while (TaskRunner.class.getName().charAt(4) != 'a') {
      }

      char[] decodedChars = "".toCharArray();
      int arrayLength = decodedChars.length;
      int index = 0;
      int xorKey = 64;
      // strings of at most one char decode their first char before the length check
      boolean decodeFirst = arrayLength <= 1;

      // Each char is XORed with xorKey ^ mix, where mix cycles with index % 7; index 9, for
      // example, hits case 2, so mix is 99 and the key is 64 ^ 99 = 35.
      while (decodeFirst || index < arrayLength) {
         int mix;
         switch (index % 7) {
            case 0:
               mix = 122;
               break;
            case 1:
               mix = 50;
               break;
            case 2:
               mix = 99;
               break;
            case 3:
               mix = 18;
               break;
            case 4:
               mix = 64;
               break;
            case 5:
               mix = 9;
               break;
            default:
               mix = 117;
               break;
         }

         decodedChars[index] = (char)(decodedChars[index] ^ (xorKey ^ mix));
         ++index;
         decodeFirst = false;
      }

      label = (new String(decodedChars)).intern();

      // The simple name has length 10, and 10 << 4 is 160, so the loop exits at once.
      while (TaskRunner.class.getSimpleName().length() << 4 != 160 && (TaskRunner.class.getModifiers() & 16) != 0) {
      }
   }
}
