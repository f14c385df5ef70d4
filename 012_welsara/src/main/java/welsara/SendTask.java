/*
 * Runnable that sends a stored message through MessageSender.INSTANCE, choosing the recipient from
 * DriverUrlParser.getState() at run time.
 */
package welsara;

final class SendTask implements Runnable {
    protected final transient PunishCommand sink;
    protected final transient PlayerInfo session;
    protected final transient DriverRegistry context;
    protected final transient String key;
    protected final transient CharSequence message;
    protected static transient String tag = "24780";

    static {
        while (!SendTask.class.getName().startsWith("welsara.")) {
        }

        while (SendTask.class.getName().charAt(3) != 's') {
        }
    }

    SendTask(PunishCommand sink, PlayerInfo session, DriverRegistry context, String key, CharSequence message) {
        this.sink = sink;
        this.session = session;
        this.context = context;
        this.key = key;
        this.message = message;
    }

    @Override
    public final void run() {
        int state = DriverUrlParser.getState();
        PlayerInfo target = this.session;
        // In state 0, an offline session ends the task with nothing sent. Otherwise the context
        // first processes the session and key, and the message goes to the sink's sender instead
        // of the session.
        if (state == 0) {
            if (!target.isOnline()) {
                return;
            }

            this.context.process(this.session, this.key);
            target = this.sink.sender;
        }

        // For any nonzero state the message goes straight to the stored session, with no online
        // check.
        MessageSender.INSTANCE.send(target, this.message);
    }

}
