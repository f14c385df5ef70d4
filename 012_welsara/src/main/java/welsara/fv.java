/*
 * Schedules this component to run repeatedly at the configured session-timeout interval, and on
 * each run hands a FieldUpdateTask to the event dispatcher. registerCommands must run first, since
 * it stores the dispatcher that run uses. The running flag stops runs from overlapping, and
 * listeners live in a copy-on-write list, so they can be added or removed while the list is being
 * read.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class fv extends AbstractComponent implements Runnable
{
    private transient EventDispatcher2 handler;
	private transient long timestamp;
    private transient long[] buffer;

	private final transient AtomicBoolean running;
	private final transient CopyOnWriteArrayList listeners;

	private static final transient char bom;
	private static final transient String bomString;
	private static final transient String[] emptyStrings;

    protected static final Sentinel sentinel;

    protected static transient String label = "105063";

	static
	{
        // Spins until the class is loaded under its expected name
        while(!fv.class.getSimpleName().endsWith("v"));
        sentinel = new Sentinel(null);
		bom = '\ufeff';
		bomString = String.valueOf(bom);
        emptyStrings = new String[0];
        while(!fv.class.getName().equals("welsara.fv"));
	}

	public final long[] getBuffer()
	{
		return this.buffer;
	}

	public final boolean addListener(fw listener)
	{
		return this.listeners.add(listener);
	}

	@Override
	public final void registerCommands()
	{
        this.handler = (EventDispatcher2) SignatureTable.getComponent(EventDispatcher2.class);
        String[] snapshot = EventDispatcher2.snapshot();
        ConfigAccess access = (ConfigAccess) SignatureTable.getComponent(ConfigAccess.class);
        access.registerCommands();
        PluginConfig config = access.getConfig();
        // If the snapshot is null, dialect support alone decides scheduling. Otherwise an
        // unsupported dialect returns early, and a supported one schedules only when keep-alive is
        // on.
        boolean enabled = EventDispatcher2.supportedDialects.contains(config.getDialect());
        if(snapshot != null)
        {
            if(!enabled)
            {
                return;
            }

            enabled = config.isKeepAlive();
        }

        if(enabled)
        {
            // Cleared before scheduling so the first run can claim the flag.
            this.running.set(false);
            // The session timeout serves as both the initial delay and the period.
            SignatureTable.scheduleRepeating((Runnable) this, config.getSessionTimeout(), config.getSessionTimeout());
        }
	}

	public final boolean removeListener(fw listener)
	{
		return this.listeners.remove(listener);
	}

	@Override
	public final void run()
	{
        String[] snapshot = EventDispatcher2.snapshot();
        AtomicBoolean running = this.running;
        // Runs nothing while the snapshot is null; compareAndSet lets only one caller through, so
        // a run that overlaps another is skipped rather than queued.
        if(snapshot != null && running.compareAndSet(false, true))
        {
            try
            {
                EventDispatcher2 handler = this.handler;
                if(handler == null)
                {
                    Checks.fail();
                }

                handler.dispatch((Callback) new FieldUpdateTask(this));
            }
            finally
            {
                // Released in finally so an exception from dispatch does not leave the flag set
                // and block every later run.
                running.set(false);
            }
        }
	}

	public fv(PluginHost host)
	{
		super(host);
		// getBuffer hands out this array itself, so callers share its two slots.
		this.buffer = new long[2];
		this.running = new AtomicBoolean(false);
		this.listeners = new CopyOnWriteArrayList();
	}

	public static final long getTimestamp(fv $this)
	{
		return $this.timestamp;
	}

	public static final void setTimestamp(fv $this, long timestamp)
	{
		$this.timestamp = timestamp;
	}

	public static final CopyOnWriteArrayList getListeners(fv $this)
	{
		return $this.listeners;
	}

	public static final char getBom()
	{
		return bom;
	}

	public static final String getBomString()
	{
		return bomString;
	}
}
