// Stand-in for Bukkit's Player: what it would see or hear is printed and kept in seen.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	/**
	 * Stub-only log of what the player would receive, kept as text the tests search.
	 */
	public final List<String> seen = new ArrayList<>();
	final String name;
	final int[] statistics = new int[Statistic.values().length];
	Location location;
	Player killer;
	boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * True exactly when op, for any permission; Bukkit checks permission nodes and their defaults.
	 */
	public boolean hasPermission(String permission) { return op; }
	public int getStatistic(Statistic statistic) { return statistics[statistic.ordinal()]; }
	public void incrementStatistic(Statistic statistic) { statistics[statistic.ordinal()]++; }
	public void sendMessage(String message) { see(message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { see("sound " + sound); }
	public void setLevel(int level) { see("level " + level); }
	public void setScoreboard(Scoreboard scoreboard) { see("scoreboard " + scoreboard); }

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		see("effect " + effect.getType());
		return true;
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) return false;
		this.location = location;
		see("at " + location);
		return true;
	}

	void see(String line) {
		seen.add(line);
		System.out.println(name + ": " + line);
	}
}
