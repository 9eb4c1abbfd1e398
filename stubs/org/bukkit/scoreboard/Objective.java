// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	final Map<String, Integer> scores = new LinkedHashMap<>();
	String displayName;
	DisplaySlot slot;

	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	/**
	 * This Score supports only setScore, which writes into scores.
	 */
	public Score getScore(String entry) { return score -> scores.put(entry, score); }

	@Override
	public String toString() { return slot + " " + displayName + " " + scores; }
}
