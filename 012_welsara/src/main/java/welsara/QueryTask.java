/*
 * Runs one SQL statement against a database on whichever thread executes it. run opens a command
 * context, sends the statement either raw or prefixed by the table name, and closes the context in
 * a finally block. Failures propagate as unchecked throwables, with Guard.beforeRethrow called
 * first for a QueryException.
 */
package welsara;

final class QueryTask implements Runnable {
    protected final transient WelsaRaCommand settings;
    protected final transient Database database;
    protected final transient String table;
    protected final transient String sql;
    private static final transient String expectedName;

    static {
        // Decodes the obfuscated constant.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 122;
                    break;
                case 1:
                    mask = 60;
                    break;
                case 2:
                    mask = 73;
                    break;
                case 3:
                    mask = 89;
                    break;
                case 4:
                    mask = 116;
                    break;
                case 5:
                    mask = 67;
                    break;
                default:
                    mask = 44;
                    break;
            }
            // Each char is XORed with 56 ^ mask, the mask cycling every seven positions.
            chars[i] = (char) (chars[i] ^ (56 ^ mask));
        }
        expectedName = new String(chars).intern();
    }

    QueryTask(WelsaRaCommand settings, Database database, String table, String sql) {
        this.settings = settings;
        this.database = database;
        this.table = table;
        this.sql = sql;
    }

   @Override
    public final void run() {
        try {
            int oE = DriverUrlParser.getStateCode();
            CommandContext context = this.database.openContext();
            try {
                char separator = TaskRunner2.sentinel.getBomString();
                try {
                    // Raw execution needs a non-zero state code and the table equal to
                    // expectedName; otherwise String concatenation appends the separator as a
                    // character, so table "t" and sql "q" become "t", then the separator, then
                    // "q".
                    if (oE != 0 && this.table.equals(expectedName)) {
                        context.execute(Category.RAW, this.sql);
                    } else {
                        context.execute(Category.QUALIFIED, this.table + separator + this.sql);
                    }
                } catch (QueryException e) {
                    Guard.beforeRethrow();
                    throw e;
                }
            } finally {
                if (oE == 0 || context != null) {
                    context.close();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only completes run's control flow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave run without a throws clause.
        throw (T) thrown;
    }
}
