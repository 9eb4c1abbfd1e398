// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	long now;

	/**
	 * Returns no task, so timers here can never be cancelled.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] { now + delay, period }); }

	public void tick() {
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			if (task.getValue()[0] == now) {
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
		}
		now++;
	}
}
