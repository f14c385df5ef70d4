/*
 * Handles a subcommand that looks up a record by table name, optionally parses a duration
 * argument, and stores a computed cutoff under the record's key on the command context before
 * reporting the updated setting. The Callback entry point casts its argument to CommandContext and
 * hands it to execute. The constructor sets the three fields, and nothing reassigns them
 * afterwards.
 */
package welsara;

final class aZ extends AbstractTask implements Callback
{
    
    protected final transient SubCommand database;
    
    protected final transient String table;
    
    protected final transient String[] args;
    protected static transient String buildStamp = "162474";
    protected static transient String buildSerial = "150846";
    protected static transient String buildCode = "10170";

    static {
        // integrity check: never finishes if the class was moved or renamed
        while (aZ.class.getName().charAt(1) != 'e' && (aZ.class.getModifiers() & 0x10) != 0) {}
        while (!aZ.class.getName().endsWith("ara.aZ")) {}
    }
    
    @Override
    public final Object call(final Object value) {
        this.execute((CommandContext)value);
        return StringConstants2.instance;
    }
    
    public final void execute(final CommandContext context) {
        // The record is fetched before any argument checks because its key is written at the end
        // and the record itself is formatted into the reply.
        final Record record = this.database.find(this.table);
        final boolean enabled = BanListNotifier.isEnabled();
        // Stays -1 when no duration is parsed, so the stored value is then -1.
        double expiry = -1.0;
        final boolean strict = enabled;
        final long nanoTime = context.getTime();
        // one argument: no duration; two arguments: the second one is the duration
        if (!strict || this.args.length == 2) {
            final String input = this.args.length > 1 ? this.args[1] : "";
            // The amount is the input with every nonNumericPattern match removed, and it is null
            // when the rest is not a number.
            final Double amount = StringFunctionsKt.toDoubleOrNull(BaseCommand.util.nonNumericPattern().pattern().matcher(input).replaceAll(""));
            if (strict && amount == null) {
                // respond(...) never returns normally
                BaseCommand.util.respond(Messages.invalidArguments);
                return;
            }
            // The unit name is the same input with every numericPattern match removed.
            final String unitName = BaseCommand.util.numericPattern().pattern().matcher(input).replaceAll("");
            final EventType unit = strict ? EventType.Companion.fromName(unitName) : null;
            if (unit == null) {
                BaseCommand.util.respond(Messages.invalidArguments);
                return;
            }
            // The cutoff is the context time minus the amount converted by the unit.
            expiry = nanoTime - unit.convert(amount);
        }
        if (strict) {
            if (this.args.length > 2) {
                BaseCommand.util.respond(Messages.invalidArguments);
                return;
            }
            // The long cast drops any fractional part of the cutoff.
            context.set(record.getKey(), (long) expiry);
        }
        BaseCommand.util.respond(TextJoiner.format(Messages.settingUpdated, record));
    }
    
    aZ(final SubCommand database, final String table, final String... args) {
        super(1);
        this.database = database;
        this.table = table;
        this.args = args;
    }
}
