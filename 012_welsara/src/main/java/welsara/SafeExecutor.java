/*
 * Executor that runs each command directly on the calling thread. Any Throwable the command throws
 * is caught and logged through the AsyncTasks logger, with the command and the throwable, instead
 * of reaching the caller.
 */
package welsara;

import java.util.concurrent.Executor;

final class SafeExecutor implements Executor {

    private static final transient String errorMessage;
    protected static transient String tag = "";
    protected static transient String secondaryTag = "";

    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        // each character is XOR-masked with a position-dependent key
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 72;
                    break;
                case 4:
                    key = 5;
                    break;
                case 5:
                    key = 56;
                    break;
                default:
                    key = 127;
                    break;
            }
            // The mask is 95 ^ key, with key repeating every seven positions. The result is
            // interned once and reused as the message for every logged failure.
            chars[index] = (char) (chars[index] ^ (95 ^ key));
            index++;
        } while (index < chars.length);
        errorMessage = new String(chars).intern();
    }

    @Override
    public final void execute(final Runnable command) {
        try {
            // Runs synchronously; no thread is started, so execute returns only after the command
            // finishes.
            command.run();
        } catch (Throwable e) {
            Log.forClass(AsyncTasks.class).error(errorMessage, command, e);
        }
    }
}
