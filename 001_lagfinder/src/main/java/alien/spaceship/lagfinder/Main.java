/*
 * Detects stalled server ticks and logs where the main thread is stuck. A repeating task stamps
 * the time every tick and starts a watchdog thread on its first run. The watchdog polls that stamp
 * every 10 ms; past 100 ms it logs the main thread's stack, and the stacks of any deadlocked
 * threads, at most once a second. onDisable clears the shared flag to end the loop.
 */
package alien.spaceship.lagfinder;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	private AtomicLong lastTick = new AtomicLong(System.currentTimeMillis());
	private AtomicBoolean active = new AtomicBoolean(false);

	@Override
	public void onEnable() {
		new BukkitRunnable() {
			@Override
			public void run() {
				lastTick.set(System.currentTimeMillis());
				if (!active.get()) {
					active.set(true);
					initThread();
				}
			}
		}.runTaskTimer(this, 1, 1);

		getServer().getPluginManager().registerEvents(this, this);
	}

	private void initThread() {
		// Watchdog: logs the main thread's stack (and any deadlocked threads) when a tick stalls
		new Thread() {
			private long lastPrint;
			@Override
			public void run() {
				while (active.get()) {
					long now = System.currentTimeMillis();
					// Example: last tick at 1000, now 1150 gives 150 > 100, so it logs unless it
					// already logged within the last 1000 ms; lastPrint starts at 0, so the first
					// stall prints.
					if (now - lastTick.get() > 100 && now - lastPrint > 1000) {
						getLogger().info("Tick took > 100ms (" + (now - lastTick.get()) + ")");
						Arrays.stream(ManagementFactory.getThreadMXBean()
								.getThreadInfo(MinecraftServer.getServer().primaryThread.getId(), Integer.MAX_VALUE)
								.getStackTrace()).forEachOrdered(stack -> {
							getLogger().info(stack.toString());
						});
						long[] deadlockedThreads = ManagementFactory.getThreadMXBean().findDeadlockedThreads();
						if (deadlockedThreads != null && deadlockedThreads.length > 0) {
							Arrays.stream(
									ManagementFactory.getThreadMXBean().getThreadInfo(deadlockedThreads, Integer.MAX_VALUE))
									.forEachOrdered(threadInfo -> {
										Arrays.stream(threadInfo.getStackTrace()).forEachOrdered(stack -> {
											getLogger().info(stack.toString());
										});
									});
						}
						lastPrint = now;
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt only cuts the sleep short; the loop ends only when active
						// turns false.
						continue;
					}
				}
			}
		}.start();
	}

	@Override
	public void onDisable() {
		active.set(false);
	}
}
