// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server. The host starts it on a folder (plugins keep their data in plugins/NAME there),
 * loads plugins, lets players join, and advances the ticks.
 */
public class CraftServer implements Server {

    private static final Logger LOGGER = Logger.getLogger("Minecraft");

    static {
        LOGGER.setUseParentHandlers(false);
        LOGGER.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                StringBuilder line = new StringBuilder("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    StringWriter trace = new StringWriter();
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                    line.append(System.lineSeparator()).append(trace.toString().trim());
                }
                System.out.println(line);
                if (Bukkit.getServer() instanceof CraftServer) {
                    ((CraftServer) Bukkit.getServer()).log.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
    }

    private final File root;
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final List<CraftPlayer> players = new ArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final List<String> log = new CopyOnWriteArrayList<>();

    public File getRoot() {
        return root;
    }

    public CraftServer(File root) {
        this.root = root;
        worlds.put("world", new World("world"));
        Bukkit.setServer(this);
        // The thread that starts the server is the one that runs its ticks.
        new MinecraftServer(Thread.currentThread());
    }

    /**
     * Loads the plugin from its jar or classes folder and enables it.
     */
    public Plugin loadPlugin(File file) {
        Plugin plugin = pluginManager.loadPlugin(file);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /**
     * The commands of the plugin's plugin.yml, by name and alias, ignoring case.
     */
    @SuppressWarnings("unchecked")
    public void registerCommands(JavaPlugin plugin) {
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Object aliases = entry.getValue().get("aliases");
            if (aliases instanceof List) {
                command.setAliases((List<String>) aliases);
            } else if (aliases != null) {
                command.setAliases(Collections.singletonList(aliases.toString()));
            }
            if (entry.getValue().get("usage") != null) {
                command.setUsage(entry.getValue().get("usage").toString());
            }
            commands.put(command.getName().toLowerCase(), command);
            for (String alias : command.getAliases()) {
                commands.putIfAbsent(alias.toLowerCase(), command);
            }
        }
    }

    /**
     * Every message that the server and its plugins logged, oldest first.
     */
    public List<String> getLog() {
        return log;
    }

    /**
     * The server's operators, by name ignoring case, as an op list keeps them across logins.
     */
    public boolean isOp(String name) {
        return operators.contains(name.toLowerCase());
    }

    public void setOp(String name, boolean op) {
        if (op) {
            operators.add(name.toLowerCase());
        } else {
            operators.remove(name.toLowerCase());
        }
    }

    public CraftPlayer join(String name) {
        return join(name, "127.0.0.1");
    }

    /**
     * A player joins from the address, at the main world's spawn (0, 64, 0).
     */
    public CraftPlayer join(String name, String address) {
        World world = worlds.get("world");
        CraftPlayer player = new CraftPlayer(this, name, new InetSocketAddress(address, 50000 + players.size()),
                new Location(world, 0, 64, 0));
        players.add(player);
        world.addEntity(player);
        LOGGER.info(name + "[/" + address + "] logged in");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * The player leaves the server; a later join of the same name is a new player object.
     */
    public void quit(CraftPlayer player) {
        players.remove(player);
        player.getWorld().removeEntity(player);
        LOGGER.info(player.getName() + " left the game.");
    }

    public void tick() {
        scheduler.tick();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /**
     * Disables every plugin, the last loaded first.
     */
    public void shutdown() {
        pluginManager.disablePlugins();
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The online player of that name, ignoring case, or else the one whose name starts with it.
     */
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<>(players));
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    @Override
    public int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : players) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        console.sendMessage(message);
        return count;
    }

    /**
     * Runs a command line without its /, as the sender typed it; an unknown command is answered
     * as a server does.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        LOGGER.info(sender.getName() + " issued server command: /" + commandLine);
        String[] parts = commandLine.split(" ");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Unhandled exception executing command '" + parts[0] + "' in plugin "
                    + command.getPlugin().getName(), t);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public String getIp() {
        return "127.0.0.1";
    }

    @Override
    public int getPort() {
        return 25565;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }
}
