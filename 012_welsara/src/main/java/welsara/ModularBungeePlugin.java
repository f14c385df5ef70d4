/*
 * Runs a BungeeCord plugin that hosts a set of modules. onEnable calls startup, which records the
 * start time, writes and loads a configuration file, builds the modules through EntryFilter,
 * indexes them by class, and has each one register its commands before the class scanner loads.
 * Through registerModule, a ready module can install itself as the router that answers player
 * queries or as the command registry. Users are cached by sender name, and tasks go either to a
 * lazily built thread pool or to the proxy scheduler. onDisable calls shutdown, which disables
 * every module and clears the state again.
 */
package welsara;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.GroupedThreadFactory;

public final class ModularBungeePlugin extends Plugin implements PluginHost {
	protected transient Logger logger;
	/**
	 * Starts as the shared empty array, so getModules never returns null before startup; shutdown
	 * sets it back to null.
	 */
	private transient AbstractComponent[] modules;
	/**
	 * Remembers, per thread, the module that getModule last returned, so repeated lookups of the
	 * same class skip the map.
	 */
	private transient ThreadLocal currentModule;
	/**
	 * Filled in startup with one entry per module class; if two modules share a class, the later
	 * one replaces the earlier.
	 */
	private transient Map modulesByClass;
	private transient long startTime;
	private transient ClassScanner loader;
	private transient PlayerInfo console;
	private transient AbstractConfig config;
	private transient HandlerRegistry handler;
	private transient AbstractRouter proxyHandler;
	/**
	 * Maps a sender's name to its PlayerInfo. A concurrent map is used because getOrCreateUser and
	 * removeUser may run on proxy threads and pool threads alike.
	 */
	private transient Map users;
	private transient ExecutorService executor;
	/**
	 * Plain flag that is set only at the very end of startup, so it stays false while modules are
	 * still being built.
	 */
	private transient boolean started;
	/**
	 * Both flags are atomic so other threads see enabled and disabling change without any locking.
	 */
	private transient AtomicBoolean enabled;
	private transient AtomicBoolean disabling;
	private static transient boolean initialized;
	/**
	 * Holds nine entries; decodedStrings is the same size and fills lazily, one slot per entry, on
	 * the first decrypt call for that slot.
	 */
	private static final transient String[] encodedStrings;
	private static final transient String[] decodedStrings;
	protected static transient String defaultText = "";

	public ModularBungeePlugin() {
		// Construction only prepares the fields that work before the proxy calls onEnable;
		// everything that needs the logger or data folder waits for startup.
		this.modules = PluginHost.NO_MODULES;
		this.loader = new ClassScanner(this);
		this.users = new ConcurrentHashMap();
		this.enabled = new AtomicBoolean(false);
		this.disabling = new AtomicBoolean(false);
		if (!isInitialized()) {
			CommandRegistrar.setTag(decrypt(-9820, 19451));
		}

	}

	@Override
	public final AbstractConfig getConfig() {
		return this.config;
	}

	@Override
	public final void cancelTasks() {
		this.getProxy().getScheduler().cancel(this);
	}

	@Override
	public final void registerListeners(final ListenerSource... listenerArray) {
		// A null array is ignored. Entries that are null or are not an EventListener fail the
		// instanceof test and are skipped without error.
		if (listenerArray != null) {
			final int length = listenerArray.length;
			for (int i = 0; i < length; i++) {
				final ListenerSource source = listenerArray[i];
				if (source instanceof EventListener) {
					this.getProxy().getPluginManager().registerListener(this, ((EventListener)(source)));
				}
			}
		}

	}

	@Override
	public final PlayerInfo[] getOnlinePlayers() {
		// Until a module installs a router, this returns the shared empty array rather than null.
		return (this.proxyHandler == null) ? PlayerInfo.EMPTY_ARRAY : this.proxyHandler.getRoutes();
	}

	@Override
	public final synchronized ExecutorService getExecutor() {
		if (this.executor == null) {
			final ThreadFactoryBuilder builder = new ThreadFactoryBuilder().setNameFormat(decrypt(-9818, -20948));
			try {
				builder.setThreadFactory(new GroupedThreadFactory(this, decrypt(-9824, -14195)));
			} catch (NoSuchMethodError noSuchMethodError) {
				// Older proxies only offer the single-argument constructor
				try {
					// The fallback looks up the one-argument constructor reflectively, so this
					// class still links against proxies that lack the two-argument form.
					builder.setThreadFactory((ThreadFactory) GroupedThreadFactory.class.getConstructor(Plugin.class).newInstance(this));
				} catch (ReflectiveOperationException ex) {
					// sneakyThrow never returns. The throw keyword is only there so the compiler
					// sees this branch end.
					throw sneakyThrow(ex);
				}
			}
			// A cached pool starts a new thread whenever none is idle, so the number of threads is
			// not capped here.
			this.executor = Executors.newCachedThreadPool(builder.build());
		}

		return this.executor;
	}

	@Override
	public final void saveResource(final String s) {
		AbstractConfig.copyResource(this.getDataFolder(), s, false);
	}

	@Override
	public final HandlerRegistry getHandler() {
		return this.handler;
	}

	@Override
	public final void unregisterListeners(final ListenerSource... listenerArray) {
		if (listenerArray != null) {
			final int length = listenerArray.length;
			for (int i = 0; i < length; i++) {
				final ListenerSource source = listenerArray[i];
				if (source instanceof EventListener) {
					this.getProxy().getPluginManager().unregisterListener(((EventListener)(source)));
				}
			}
		}

	}

	@Override
	public final AbstractRouter getProxyHandler() {
		return this.proxyHandler;
	}

	@Override
	public final Map getUsers() {
		return this.users;
	}

	@Override
	public final boolean registerModule(final AbstractComponent module) {
		// Modules that are not ready are not installed and return false. A module that passes both
		// instanceof tests below becomes both the router and the command registry.
		final boolean ready = module.isReady();
		if (ready) {
			if (module instanceof ProxyHandlerImpl) {
				this.setProxyHandler(((AbstractRouter)(module)));
			}

			if (module instanceof CommandRegistrar) {
				this.setHandler(((HandlerRegistry)(module)));
			}

		}

		return ready;
	}

	@Override
	public final int getOnlineCount() {
		// The field is read once into a local, so the null check and the getCount call act on the
		// same router even if setProxyHandler runs in between.
		final AbstractRouter abstractRouter = this.proxyHandler;
		if (abstractRouter == null) {
			return 0;
		}

		return abstractRouter.getCount();
	}

	@Override
	public final boolean isStarted() {
		return this.started;
	}

	@Override
	public final void setProxyHandler(final AbstractRouter h) {
		this.proxyHandler = h;
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled.get();
	}

	@Override
	public final void runAsync(final Runnable runnable) {
		this.executeAsync(runnable);
	}

	@Override
	public final void runDelayed(final Runnable runnable, final long delay) {
		this.scheduleDelayed(runnable, delay);
	}

	@Override
	public final AbstractComponent[] getModules() {
		return this.modules;
	}

	@Override
	public final void executeAsync(final Runnable runnable) {
		this.getExecutor().execute(runnable);
	}

	@Override
	public final void setHandler(final HandlerRegistry h) {
		this.handler = h;
	}

	public final void onDisable() {
		this.shutdown();
	}

	@Override
	public final void shutdown() {
		// disabling is raised first, so modules can see isDisabling return true while their
		// disable methods run below.
		this.disabling.set(true);
		this.enabled.set(false);
		this.started = false;
		final AbstractComponent[] modules = this.getModules();
		// A null module array, as after an earlier shutdown, counts as zero modules, so calling
		// shutdown twice does not fail here.
		final int length = modules == null ? 0 : modules.length;
		for (int j = 0; j < length; ++j) {
			modules[j].disable();
		}

		// Scheduler tasks are cancelled only after every module is disabled, so a module may still
		// rely on its tasks while shutting down.
		this.cancelTasks();
		this.modules = null;
		// The log line has to come before the logger is cleared on the next line.
		this.logger.info(this.getFullVersion());
		this.logger = null;
		this.console = null;
		this.modulesByClass = null;
		if (this.currentModule != null) {
			this.currentModule.remove();
		}
		this.currentModule = null;
		if (this.executor != null) {
			try {
				this.executor.shutdown();
				// Waits at most 5 seconds for running tasks. An interrupt only prints its stack
				// trace, and the executor is dropped either way.
				this.executor.awaitTermination(5L, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

		}

		this.executor = null;
		// disabling is cleared last, so isDisabling is true for the whole teardown.
		this.disabling.set(false);
	}

	@Override
	public final void scheduleRepeating(final Runnable runnable, final long delay, final long period) {
		// Delays are given in ticks, 20 per second
		this.getProxy().getScheduler().schedule(this, runnable, delay * 50L, period * 50L, TimeUnit.MILLISECONDS);
	}

	@Override
	public final ClassScanner getLoader() {
		return this.loader;
	}

	@Override
	public final void startup() {
		// Both delay and period are multiplied by 50 to give milliseconds: a delay of 40 and a
		// period of 20 become 2000 ms and 1000 ms.
		this.startTime = System.currentTimeMillis();
		this.enabled.set(true);
		this.logger = this.getLogger();
		// The logger is set before the console user is created, and the console user is created
		// before any module exists, so logMessage works once modules start.
		this.console = this.getOrCreateUser(this.getProxy().getConsole());
		try {
			// The resource is written out before loadConfig reads the file of the same name. A
			// failure here is only printed, so loading still goes ahead.
			this.saveResource(decrypt(-9822, 18505));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.config = this.loadConfig(new File(this.getDataFolder(), decrypt(-9822, 18505)));
		this.currentModule = new ThreadLocal();
		this.modulesByClass = new HashMap();
		this.modules = this.createModules();
		final AbstractComponent[] array = this.getModules();
		final int length = array.length;
		// Every module is indexed before any registerCommands call, so getModule can resolve any
		// module from inside a command registration.
		for (int j = 0; j < length; ++j) {
			final AbstractComponent module = array[j];
			this.modulesByClass.put(module.getClass(), module);
		}

		final AbstractComponent[] array2 = this.getModules();
		final int length2 = array2.length;
		for (int j = 0; j < length2; ++j) {
			array2[j].registerCommands();
		}

		this.logger.info(this.getStartupMessage());
		// The class scanner runs after command registration, and started becomes true only after
		// it returns.
		this.loader.load(false);
		this.started = true;
	}

	@Override
	public final AbstractConfig loadConfig(final File file) {
		try {
			final File parent = file.getParentFile();
			// A missing parent folder is created first. If mkdirs fails, the IOException built
			// here is rethrown unchecked by the catch below, like any loader error.
			if ((parent != null) && (!parent.exists()) && (!parent.mkdirs())) {
				throw new IOException(decrypt(-9823, 340) + parent.getAbsolutePath());
			}

			return new ConfigLoader(this).fromFile(file);
		} catch (Exception ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public final boolean registerIfClassPresent(final String className, final ListenerSource... listeners) {
		try {
			// Class.forName also initializes the class it finds. The listeners are registered only
			// when the class is present, and a missing class yields false instead of an exception.
			Class.forName(className);
			this.registerListeners(listeners);
			return true;
		} catch (ClassNotFoundException ex) {
			return false;
		}

	}

	@Override
	public final void unregisterAllListeners() {
		this.getProxy().getPluginManager().unregisterListeners(this);
	}

	@Override
	public final String getStartupMessage() {
		// Joins the version, a fixed piece of text, the uptime in milliseconds and a second piece
		// of text.
		return "" + this.getVersion() + decrypt(-9819, 13181) + this.getUptime() + decrypt(-9821, 1613);
	}

	@Override
	public final int getApiVersion() {
		return 1;
	}

	@Override
	public final PlayerInfo console() {
		return this.console;
	}

	@Override
	public final void runRepeating(final Runnable runnable, final long delay, final long period) {
		this.scheduleRepeating(runnable, delay, period);
	}

	@Override
	public final long getUptime() {
		// Milliseconds since startup. Before startup has run, startTime is still zero, so the
		// result is the current epoch time.
		return System.currentTimeMillis() - this.startTime;
	}

	@Override
	public final PlayerInfo getOrCreateUser(final Object o) {
		if (o instanceof CommandSender) {
			final CommandSender sender = ((CommandSender)(o));
			final Map users = this.users;
			PlayerInfo user = (PlayerInfo)users.get(sender.getName());
			// A cached user is replaced when the stored sender is a different object than the one
			// given, even if the name matches. So a new sender under the same name gets a new
			// SenderUser.
			if ((user == null) || (user.getSender() != sender)) {
				user = new SenderUser(this, sender);
				users.put(sender.getName(), user);
			}

			return user;
		}

		// A PlayerInfo is returned as is and is not added to the map. Any other type, null
		// included, raises IllegalArgumentException.
		if (o instanceof PlayerInfo) {
			return ((PlayerInfo)(o));
		}

		throw new IllegalArgumentException();
	}

	@Override
	public final String getVersion() {
		return this.getDescription().getVersion();
	}

	@Override
	public final String getFullVersion() {
		return "" + this.getVersion() + decrypt(-9817, -4100);
	}

	@Override
	public final String getName() {
		return this.getDescription().getName();
	}

	@Override
	public final boolean isDisabling() {
		return this.disabling.get();
	}

	@Override
	public final void runTask(final Runnable runnable) {
		this.executeAsync(runnable);
	}

	@Override
	public final AbstractComponent getModule(final Class clazz) {
		final ThreadLocal currentModule = this.currentModule;
		AbstractComponent abstractComponent = (AbstractComponent)currentModule.get();
		// The thread's cached module is used only when its class is exactly clazz; a subclass does
		// not match. Otherwise the map decides, and the result, even null, becomes the new cache
		// entry for this thread.
		if ((abstractComponent == null) || (abstractComponent.getClass() != clazz)) {
			abstractComponent = (AbstractComponent)this.modulesByClass.get(clazz);
		}

		currentModule.set(abstractComponent);
		return abstractComponent;
	}

	@Override
	public final PlayerInfo removeUser(final Object o) {
		// Both branches remove by name, so removing a PlayerInfo drops whatever entry is stored
		// under that name. The result is the removed user, or null if there was none.
		if (o instanceof CommandSender) {
			final CommandSender sender = ((CommandSender)(o));
			return (PlayerInfo)this.users.remove(sender.getName());
		}

		if (o instanceof PlayerInfo) {
			final PlayerInfo user = ((PlayerInfo)(o));
			return (PlayerInfo)this.users.remove(user.getName());
		}

		throw new IllegalArgumentException();
	}

	@Override
	public final void scheduleDelayed(final Runnable command, final long delay) {
		// A delay of zero runs the task as soon as the scheduler can; a delay of 3 becomes 150 ms.
		// Negative delays are rejected with the value included in the message.
		if (delay >= 0L) {
			// Delay is given in ticks, 20 per second
			this.getProxy().getScheduler().schedule(this, command, delay * 50L, TimeUnit.MILLISECONDS);
		} else {
			throw new IllegalArgumentException(decrypt(-9810, -25220) + delay);
		}

	}

	@Override
	public final AbstractComponent[] createModules() {
		return EntryFilter.createModules(this);
	}

	@Override
	public final void logMessage(final String s) {
		// Goes through the console user cached at startup, not the proxy's logger.
		this.console().sendMessage(s);
	}

	public final void onEnable() {
		this.startup();
	}

	static {
		// Spins unless the class name has the expected shape
		while (ModularBungeePlugin.class.getName().charAt(2) != 'l') {
		}

		// Builds the table that encodedStrings will hold. Each chunk taken from the packed text
		// becomes one entry, and there are two blocks, each with its own key and first chunk
		// length.
		final String[] table = new String[9];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		// The flag is raised at the start of class initialization, so any constructor runs after
		// it is true.
		setInitialized(true);
		// Each chunk after the first is prefixed by its length
		char chunkLength = '$';
		int position = -1;
		int key = 123;
		boolean secondBlock = false;
		while (true) {
			position++;
			// position is moved past the length character before each chunk is cut, so the chunk
			// starts right after the character that gave its length.
			final char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 67;
						break;
					case 1:
						mask = 7;
						break;
					case 2:
						mask = 11;
						break;
					case 3:
						mask = 123;
						break;
					case 4:
						mask = 55;
						break;
					case 5:
						mask = 82;
						break;
					default:
						mask = 99;
						break;
				}
				// Each character is XORed with the block key combined with one of seven masks,
				// chosen by its index in the chunk modulo 7; index 9, for example, uses the mask
				// for case 2.
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			table[count++] = new String(chars).intern();
			// When more text follows, the next chunk length is the character at this position.
			// Otherwise the first block switches to the second, and the second ends the loop.
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			if (secondBlock) {
				break;
			}
			packed = "";
			packedLength = "".length();
			chunkLength = '\u0019';
			position = -1;
			key = 44;
			secondBlock = true;
		}
		// The finished table is published at the end, so decrypt only ever sees a complete array.
		encodedStrings = table;
		decodedStrings = new String[9];
		while (!ModularBungeePlugin.class.getName().equals("welsara.ModularBungeePlugin")) {
		}
	}

	// Decodes and caches an entry of the string table
	private static final String decrypt(final int id, final int seed) {
		// The id is turned into a table slot by XOR with a fixed constant, keeping the low 16
		// bits. For example, -9820 is 0xFFFFD9A4, and XOR with 0xFFFFD9A6 gives 2.
		final int index = (id ^ 0xffffd9a6) & 0xffff;
		if (ModularBungeePlugin.decodedStrings[index] == null) {
			final char[] chars = ModularBungeePlugin.encodedStrings[index].toCharArray();
			int mask;
			// The low byte of the entry's first character picks a one-byte mask from a fixed
			// 256-case table. This mask offsets both halves of the seed below.
			switch (chars[0] & 0xff) {
				case 0: mask = 217; break;
				case 1: mask = 210; break;
				case 2: mask = 182; break;
				case 3: mask = 178; break;
				case 4: mask = 5; break;
				case 5: mask = 159; break;
				case 6: mask = 52; break;
				case 7: mask = 142; break;
				case 8: mask = 41; break;
				case 9: mask = 128; break;
				case 10: mask = 139; break;
				case 11: mask = 136; break;
				case 12: mask = 72; break;
				case 13: mask = 127; break;
				case 14: mask = 53; break;
				case 15: mask = 98; break;
				case 16: mask = 197; break;
				case 17: mask = 16; break;
				case 18: mask = 117; break;
				case 19: mask = 254; break;
				case 20: mask = 158; break;
				case 21: mask = 131; break;
				case 22: mask = 166; break;
				case 23: mask = 17; break;
				case 24: mask = 174; break;
				case 25: mask = 232; break;
				case 26: mask = 55; break;
				case 27: mask = 213; break;
				case 28: mask = 154; break;
				case 29: mask = 35; break;
				case 30: mask = 8; break;
				case 31: mask = 190; break;
				case 32: mask = 119; break;
				case 33: mask = 211; break;
				case 34: mask = 59; break;
				case 35: mask = 118; break;
				case 36: mask = 15; break;
				case 37: mask = 38; break;
				case 38: mask = 49; break;
				case 39: mask = 1; break;
				case 40: mask = 26; break;
				case 41: mask = 74; break;
				case 42: mask = 146; break;
				case 43: mask = 240; break;
				case 44: mask = 202; break;
				case 45: mask = 250; break;
				case 46: mask = 50; break;
				case 47: mask = 94; break;
				case 48: mask = 229; break;
				case 49: mask = 96; break;
				case 50: mask = 22; break;
				case 51: mask = 251; break;
				case 52: mask = 252; break;
				case 53: mask = 58; break;
				case 54: mask = 140; break;
				case 55: mask = 54; break;
				case 56: mask = 73; break;
				case 57: mask = 133; break;
				case 58: mask = 141; break;
				case 59: mask = 88; break;
				case 60: mask = 97; break;
				case 61: mask = 157; break;
				case 62: mask = 253; break;
				case 63: mask = 183; break;
				case 64: mask = 81; break;
				case 65: mask = 56; break;
				case 66: mask = 61; break;
				case 67: mask = 2; break;
				case 68: mask = 227; break;
				case 69: mask = 115; break;
				case 70: mask = 214; break;
				case 71: mask = 160; break;
				case 72: mask = 30; break;
				case 73: mask = 132; break;
				case 74: mask = 184; break;
				case 75: mask = 198; break;
				case 76: mask = 234; break;
				case 77: mask = 0; break;
				case 78: mask = 248; break;
				case 79: mask = 62; break;
				case 80: mask = 221; break;
				case 81: mask = 19; break;
				case 82: mask = 64; break;
				case 83: mask = 110; break;
				case 84: mask = 90; break;
				case 85: mask = 219; break;
				case 86: mask = 91; break;
				case 87: mask = 101; break;
				case 88: mask = 162; break;
				case 89: mask = 75; break;
				case 90: mask = 78; break;
				case 91: mask = 106; break;
				case 92: mask = 153; break;
				case 93: mask = 120; break;
				case 94: mask = 135; break;
				case 95: mask = 68; break;
				case 96: mask = 241; break;
				case 97: mask = 3; break;
				case 98: mask = 42; break;
				case 99: mask = 215; break;
				case 100: mask = 233; break;
				case 101: mask = 48; break;
				case 102: mask = 103; break;
				case 103: mask = 175; break;
				case 104: mask = 239; break;
				case 105: mask = 201; break;
				case 106: mask = 149; break;
				case 107: mask = 200; break;
				case 108: mask = 208; break;
				case 109: mask = 218; break;
				case 110: mask = 63; break;
				case 111: mask = 235; break;
				case 112: mask = 228; break;
				case 113: mask = 47; break;
				case 114: mask = 111; break;
				case 115: mask = 24; break;
				case 116: mask = 116; break;
				case 117: mask = 186; break;
				case 118: mask = 196; break;
				case 119: mask = 185; break;
				case 120: mask = 191; break;
				case 121: mask = 92; break;
				case 122: mask = 20; break;
				case 123: mask = 85; break;
				case 124: mask = 44; break;
				case 125: mask = 6; break;
				case 126: mask = 25; break;
				case 127: mask = 220; break;
				case 128: mask = 80; break;
				case 129: mask = 40; break;
				case 130: mask = 156; break;
				case 131: mask = 145; break;
				case 132: mask = 69; break;
				case 133: mask = 137; break;
				case 134: mask = 130; break;
				case 135: mask = 168; break;
				case 136: mask = 209; break;
				case 137: mask = 167; break;
				case 138: mask = 216; break;
				case 139: mask = 193; break;
				case 140: mask = 109; break;
				case 141: mask = 21; break;
				case 142: mask = 129; break;
				case 143: mask = 188; break;
				case 144: mask = 33; break;
				case 145: mask = 195; break;
				case 146: mask = 39; break;
				case 147: mask = 205; break;
				case 148: mask = 163; break;
				case 149: mask = 29; break;
				case 150: mask = 51; break;
				case 151: mask = 107; break;
				case 152: mask = 76; break;
				case 153: mask = 112; break;
				case 154: mask = 143; break;
				case 155: mask = 82; break;
				case 156: mask = 189; break;
				case 157: mask = 104; break;
				case 158: mask = 161; break;
				case 159: mask = 224; break;
				case 160: mask = 9; break;
				case 161: mask = 4; break;
				case 162: mask = 152; break;
				case 163: mask = 113; break;
				case 164: mask = 238; break;
				case 165: mask = 203; break;
				case 166: mask = 255; break;
				case 167: mask = 66; break;
				case 168: mask = 134; break;
				case 169: mask = 155; break;
				case 170: mask = 177; break;
				case 171: mask = 79; break;
				case 172: mask = 169; break;
				case 173: mask = 95; break;
				case 174: mask = 123; break;
				case 175: mask = 60; break;
				case 176: mask = 27; break;
				case 177: mask = 126; break;
				case 178: mask = 28; break;
				case 179: mask = 87; break;
				case 180: mask = 242; break;
				case 181: mask = 165; break;
				case 182: mask = 77; break;
				case 183: mask = 83; break;
				case 184: mask = 164; break;
				case 185: mask = 194; break;
				case 186: mask = 10; break;
				case 187: mask = 11; break;
				case 188: mask = 245; break;
				case 189: mask = 171; break;
				case 190: mask = 206; break;
				case 191: mask = 122; break;
				case 192: mask = 89; break;
				case 193: mask = 236; break;
				case 194: mask = 138; break;
				case 195: mask = 204; break;
				case 196: mask = 86; break;
				case 197: mask = 32; break;
				case 198: mask = 246; break;
				case 199: mask = 14; break;
				case 200: mask = 243; break;
				case 201: mask = 231; break;
				case 202: mask = 199; break;
				case 203: mask = 12; break;
				case 204: mask = 179; break;
				case 205: mask = 31; break;
				case 206: mask = 151; break;
				case 207: mask = 13; break;
				case 208: mask = 67; break;
				case 209: mask = 212; break;
				case 210: mask = 23; break;
				case 211: mask = 108; break;
				case 212: mask = 105; break;
				case 213: mask = 121; break;
				case 214: mask = 173; break;
				case 215: mask = 57; break;
				case 216: mask = 43; break;
				case 217: mask = 65; break;
				case 218: mask = 176; break;
				case 219: mask = 172; break;
				case 220: mask = 148; break;
				case 221: mask = 249; break;
				case 222: mask = 70; break;
				case 223: mask = 225; break;
				case 224: mask = 100; break;
				case 225: mask = 36; break;
				case 226: mask = 18; break;
				case 227: mask = 187; break;
				case 228: mask = 37; break;
				case 229: mask = 170; break;
				case 230: mask = 99; break;
				case 231: mask = 84; break;
				case 232: mask = 102; break;
				case 233: mask = 180; break;
				case 234: mask = 192; break;
				case 235: mask = 144; break;
				case 236: mask = 181; break;
				case 237: mask = 114; break;
				case 238: mask = 237; break;
				case 239: mask = 223; break;
				case 240: mask = 93; break;
				case 241: mask = 46; break;
				case 242: mask = 247; break;
				case 243: mask = 147; break;
				case 244: mask = 226; break;
				case 245: mask = 244; break;
				case 246: mask = 45; break;
				case 247: mask = 7; break;
				case 248: mask = 150; break;
				case 249: mask = 230; break;
				case 250: mask = 34; break;
				case 251: mask = 125; break;
				case 252: mask = 124; break;
				case 253: mask = 207; break;
				case 254: mask = 222; break;
				default: mask = 71; break;
			}
			// Each key is one seed byte minus the mask, wrapped into 0 to 255. If the low byte is
			// 251 and the mask is 252, the even key is 251 - 252 + 256 = 255.
			int evenKey = (seed & 0xff) - mask;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((seed & 0xffff) >>> 8) - mask;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Characters at even positions use evenKey and those at odd positions use oddKey.
			// After each character, its key is rotated right by three bits within a byte and XORed
			// with the decoded character, so every output depends on all earlier ones at that
			// parity.
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}

			// The decoded text is interned and cached, so later calls with the same id return the
			// same String without decoding it again.
			ModularBungeePlugin.decodedStrings[index] = new String(chars).intern();
		}

		return ModularBungeePlugin.decodedStrings[index];
	}

	/**
	 * The only writer of the flag in this class is the static initializer; the constructor reads
	 * it through isInitialized.
	 */
	public static final void setInitialized(final boolean value) {
		ModularBungeePlugin.initialized = value;
	}

	public static final boolean isInitialized() {
		return ModularBungeePlugin.initialized;
	}

	public static final boolean isUninitialized() {
		return !isInitialized();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The unchecked cast to T lets a checked exception leave a method that declares no throws
		// clause. The exception is rethrown as the same object, unwrapped.
		throw (T) thrown;
	}
}
