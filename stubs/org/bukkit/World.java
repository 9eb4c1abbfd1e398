// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
	final String name;
	/**
	 * PvP starts on here; Bukkit takes it from the server settings.
	 */
	boolean pvp = true;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public void setPVP(boolean pvp) { this.pvp = pvp; }
	public boolean getPVP() { return pvp; }
}
