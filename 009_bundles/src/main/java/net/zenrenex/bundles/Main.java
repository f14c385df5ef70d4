package net.zenrenex.bundles;

import com.earth2me.essentials.Essentials;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import net.zenrenex.bundles.command.CommandManager;
import net.zenrenex.bundles.listeners.PiracyListener;
import net.zenrenex.bundles.manager.BundleManager;
import net.zenrenex.bundles.menus.MenuAPI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Essentials ess;

    private static Main instance;

    private BundleManager bundleManager;

    /**
     * AtomicReference because an async task writes this value and the main thread reads it.
     */
    private AtomicReference<String> IP;

    @Override
    public void onEnable() {
        // The instance is assigned before BundleManager is built because its constructor reads the
        // config through Main.getInstance().
        log("Executing start procedure...");

        // save default config
        saveDefaultConfig();

        // initialize instance
        instance = this;

        // initialize menu api
        Bukkit.getPluginManager().registerEvents(MenuAPI.getInstance(), this);

        // register piracy listener
        Bukkit.getPluginManager().registerEvents(new PiracyListener(), this);

        // initialize essentials
        ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");

        // initialize BundleManager
        this.bundleManager = new BundleManager();

        // register commands
        getCommand("bundles").setExecutor(new CommandManager());

        // This is the fallback address, made of the bind address and port. It stays in place if
        // the public lookup below fails.
        IP = new AtomicReference<>(Bukkit.getServer().getIp() + ":" + Bukkit.getServer().getPort());

        log("Executed start procedure...");

        // The HTTP lookup runs off the main thread one tick later, so it does not block startup.
        // Any error keeps the fallback address.
        Bukkit.getScheduler().runTaskLaterAsynchronously(this, () -> {
            try {
                URL url = new URL("http://checkip.amazonaws.com");
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    // Only the first response line is used, and the port is always the server's own.
                    IP.set(in.readLine() + ":" + Bukkit.getServer().getPort());
                }
            } catch (Throwable throwable) {
                // ignore
            }
        }, 1);

    }

    /**
     * cancelTasks also stops the address lookup if it has not run yet.
     */
    @Override
    public void onDisable() {
        log("§cExecuting stop procedure...");

        // cancel tasks
        Bukkit.getScheduler().cancelTasks(this);

        log("§cExecuted stop procedure...");
    }

    public String getIP() {
        return this.IP.get();
    }

    /**
     * Logs an info message to console.
     *
     * @param message - The message to log in console
     */
    public void log(String message) {
        log(message, 1);
    }

    /**
     * Logs a message to console with the given severity.
     *
     * @param message - The message to log in console
     * @param severity - The severity of the message (1 - Info, 2 - Warning, 3
     * - Severe)
     */
    public void log(String message, int severity) {
        // Severities other than 1, 2 or 3 print nothing.
        if (severity == 1) {
            getServer().getConsoleSender().sendMessage("§a[LabBundles] §7[INFO] §a" + message);
        } else if (severity == 2) {
            getServer().getConsoleSender().sendMessage("§c[LabBundles] [WARN] §c" + message);
        } else if (severity == 3) {
            getServer().getConsoleSender().sendMessage("§4[LabBundles] [SEVERE] §4" + message);
        }
    }

    /**
     * Returns Essentials Plugin
     */
    public Essentials getEss() {
        return ess;
    }

    /**
     * Returns instance of current class.
     *
     * @return Class instance.
     */
    public static Main getInstance() {
        // Null until onEnable has run.
        return instance;
    }

    /**
     * Returns Bundle Manager
     */
    public BundleManager getBundleManager() {
        return bundleManager;
    }

}
