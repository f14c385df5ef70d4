package welsara;

import java.util.Collection;

import org.bukkit.Server;
import org.bukkit.entity.Player;

@Priority(value = 0)
class OnlinePlayerSource extends AbstractRouter {
    public OnlinePlayerSource(PluginHost p) {
        super(p);
    }

    @Override
    public int getCount() {
        Server server = ((Bootstrap) host).getServer();
        return server.getOnlinePlayers().size();
    }

    @Override
    public PlayerInfo[] getRoutes() {
        int flag = Bootstrap.getFlag();
        Server server = ((Bootstrap) host).getServer();
        Collection<? extends Player> players = server.getOnlinePlayers();

        boolean empty;
        try {
            empty = players.isEmpty();
        } catch (IllegalArgumentException e) {
            ExceptionHook.onCatch();
            ExceptionHook.onCatch();
            throw wrap(e);
        }
        int length;
        if (flag == 0) {
            length = empty ? 1 : 0;
        } else {
            if (empty) {
                return PlayerInfo.EMPTY;
            }
            length = players.size();
        }

        PlayerInfo[] ret = new PlayerInfo[length];
        int idx = 0;

        for (Player p : players) {
            try {
                if (flag == 0) {
                    return ret;
                }
                ret[idx++] = host.toPlayerInfo(p);
            } catch (IllegalArgumentException e) {
                ExceptionHook.onCatch();
                throw wrap(e);
            }
        }
        return ret;
    }

    @Override
    public void registerCommands() {
    }

    private static transient int[] values;
    protected static transient String filler = "97795";

    // class-name integrity checks
    static {
        while (OnlinePlayerSource.class.getName().charAt(7) != '.') {
        }
        if (getValues() != null) {
            setValues(new int[5]);
        }
        while (!OnlinePlayerSource.class.getName().startsWith("welsar")
                && (OnlinePlayerSource.class.getModifiers() & 1) == 0) {
        }
    }

    public static final void setValues(int... obj) {
        OnlinePlayerSource.values = obj;
    }

    public static final int[] getValues() {
        return values;
    }

    private static final IllegalArgumentException wrap(IllegalArgumentException e) {
        return e;
    }
}
