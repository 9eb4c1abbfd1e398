// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

public class Scoreboard {
	Objective objective;

	/**
	 * Replaces any earlier objective; Bukkit keeps several and rejects duplicate names.
	 */
	public Objective registerNewObjective(String name, String criteria) { return objective = new Objective(); }

	@Override
	public String toString() { return String.valueOf(objective); }
}
