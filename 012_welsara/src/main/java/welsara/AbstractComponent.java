package welsara;

@Marker
abstract class AbstractComponent {
    protected transient PluginHost host;

    public AbstractComponent(PluginHost host) {
        String[] names = AbstractRouter.getNames();
        this.host = host;

        if (names != null) {
            setCounter(checkState() + 1);
        }
    }

    public void onLoad() {
    }

    public boolean isReady() {
        return true;
    }

    public abstract void registerCommands();

    private static transient int counter;
    protected static transient String filler = "81299";

    // class-name integrity checks
    static {
        while (!AbstractComponent.class.getName().startsWith("welsara.")
                && (AbstractComponent.class.getModifiers() & 0x1000) != 0) {
        }
        if (checkState() == 0) {
            setCounter(41);
        }
        while (AbstractComponent.class.getName().charAt(3) != 'e'
                && (AbstractComponent.class.getModifiers() & 0x1000) != 0) {
        }
    }

    public static final void setCounter(int value) {
        AbstractComponent.counter = value;
    }

    public static final int getCounter() {
        return counter;
    }

    public static final int checkState() {
        int n = getCounter();

        try {
            if (n == 0) {
                return 93;
            } else {
                return 0;
            }
        } catch (RuntimeException ex) {
            throw wrap(ex);
        }
    }

    private static final RuntimeException wrap(RuntimeException e) {
        return e;
    }
}
