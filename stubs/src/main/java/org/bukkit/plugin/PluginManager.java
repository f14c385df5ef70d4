// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads, enables and disables plugins, and passes events to their handlers.
 */
public class PluginManager {

    private final CraftServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(CraftServer server) {
        this.server = server;
    }

    /**
     * Loads a plugin the way the server does: from its jar or classes folder, reads plugin.yml,
     * and creates its main class in a class loader of its own. It is not enabled yet.
     */
    public Plugin loadPlugin(File file) {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()},
                    PluginManager.class.getClassLoader());
            URL yml = loader.findResource("plugin.yml");
            if (yml == null) {
                throw new IllegalArgumentException("Jar does not contain plugin.yml: " + file);
            }
            PluginDescriptionFile description;
            try (InputStream in = yml.openStream()) {
                description = new PluginDescriptionFile(in);
            }
            File dataFolder = new File(server.getRoot(), "plugins/" + description.getName());
            JavaPlugin plugin = JavaPlugin.create(server, description, dataFolder, loader);
            plugins.put(description.getName(), plugin);
            server.registerCommands(plugin);
            return plugin;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not load plugin " + file, e);
        }
    }

    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            server.getLogger().info("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v"
                    + plugin.getDescription().getVersion());
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            server.getLogger().info("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v"
                    + plugin.getDescription().getVersion());
            ((JavaPlugin) plugin).setEnabled(false);
            server.getScheduler().cancelTasks(plugin);
            synchronized (handlers) {
                handlers.removeIf(handler -> handler.plugin == plugin);
            }
        }
    }

    public void disablePlugins() {
        List<Plugin> list = new ArrayList<>(plugins.values());
        Collections.reverse(list);
        list.forEach(this::disablePlugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Registers each method of the listener that carries @EventHandler and takes one event.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                synchronized (handlers) {
                    handlers.add(new Handler(listener, method, annotation, plugin));
                }
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        synchronized (handlers) {
            handlers.removeIf(handler -> handler.listener == listener);
        }
    }

    /**
     * Runs the handlers that take this event, from LOWEST to MONITOR priority, in the order they
     * were registered within a priority; a handler with ignoreCancelled is skipped once the event
     * is cancelled.
     */
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>();
        synchronized (handlers) {
            for (Handler handler : handlers) {
                if (handler.method.getParameterTypes()[0].isInstance(event)) {
                    matching.add(handler);
                }
            }
        }
        matching.sort(Comparator.comparing(handler -> handler.annotation.priority()));
        for (Handler handler : matching) {
            if (handler.annotation.ignoreCancelled() && event instanceof Cancellable
                    && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.setAccessible(true);
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + handler.plugin.getName(), cause);
            }
        }
    }

    private static final class Handler {

        final Listener listener;
        final Method method;
        final EventHandler annotation;
        final Plugin plugin;

        Handler(Listener listener, Method method, EventHandler annotation, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
            this.plugin = plugin;
        }
    }
}
