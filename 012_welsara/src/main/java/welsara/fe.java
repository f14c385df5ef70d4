/*
 * Holds static plugin state for a BungeeCord proxy: an enabled flag and an array of PluginHolder
 * slots, set to four empty slots at class load. The helper methods resolve the Plugin for a
 * PluginContext through PluginHolder.instance.forContext. They use it to get the proxy, or to
 * register and complete an intent on an AsyncEvent.
 */
package welsara;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.AsyncEvent;
import net.md_5.bungee.api.plugin.Plugin;

final class fe {
    private static boolean enabled;
    private static PluginHolder[] plugins;

    static {
        while (fe.class.getName().length() + 173 != 183 && (fe.class.getModifiers() & 1) == 0) {
        }
        // All four slots are null until filled.
        PluginHolder[] holders = new PluginHolder[4];
        enabled = true;
        setPlugins(holders);
        while (fe.class.getName().charAt(6) != 'a' && (fe.class.getModifiers() & 1) == 0) {
        }
    }

    public static ProxyServer proxyFor(final PluginContext pl) {
        return PluginHolder.instance.forContext(pl).getProxy();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean to) {
        enabled = to;
    }

    /**
     * BungeeCord holds an AsyncEvent open until each registered intent is completed with the same
     * plugin, so every call here needs a matching completePluginIntent. A forContext result that
     * is not a Plugin fails with ClassCastException.
     */
    public static void registerPluginIntent(AsyncEvent<?> event, PluginContext pl) {
        event.registerIntent((Plugin) PluginHolder.instance.forContext(pl));
    }

    public static void completePluginIntent(AsyncEvent<?> event, PluginContext pl) {
        event.completeIntent((Plugin) PluginHolder.instance.forContext(pl));
    }

    public static void setPlugins(PluginHolder... obj) {
        // The array reference is stored as passed, so later writes through either reference are
        // shared.
        plugins = obj;
    }

    public static PluginHolder[] getPlugins() {
        return plugins;
    }
}
