// Stand-in for the Minecraft server: starts the plugin and runs console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, World> worlds = new LinkedHashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Unlike Bukkit, which loads plugin jars, this enables the main class named in plugin.yml from
	 * the classpath, with its data under pluginsFolder/<name>.
	 */
	public Server(File pluginsFolder, String... worldNames) throws Exception {
		for (String name : worldNames) worlds.put(name, new World(name));
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(((String) name).toLowerCase(), new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public World getWorld(String name) { return worlds.get(name); }
	public Player getPlayer(String name) { return players.get(name); }

	public void broadcastMessage(String message) {
		for (Player player : players.values()) player.sendMessage(message);
	}

	/**
	 * No Bukkit counterpart: lines read "verb player args", or "player /label args" for commands,
	 * and "wait N" runs 20N scheduler ticks.
	 */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Player player = getPlayer(words[1]);
		if (words[0].equals("join")) {
			player = players.computeIfAbsent(words[1], name -> new Player(name, new Location(worlds.values().iterator().next(), 0.5, 64, 0.5)));
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("tp")) {
			Location location = new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			location.setYaw(Float.parseFloat(words[6]));
			location.setPitch(Float.parseFloat(words[7]));
			player.teleport(location);
		} else if (words[0].equals("kill")) {
			Player killer = words.length > 2 ? getPlayer(words[2]) : null;
			// A kill by a player in a world with PvP off is dropped, with no statistics and no
			// event.
			if (killer == null || player.getWorld().getPVP()) {
				player.setKiller(killer);
				player.incrementStatistic(Statistic.DEATHS);
				if (killer != null) killer.incrementStatistic(Statistic.PLAYER_KILLS);
				pluginManager.callEvent(new PlayerDeathEvent(player));
			}
		} else if (words[0].equals("respawn")) {
			pluginManager.callEvent(new PlayerRespawnEvent(player));
		} else if (words[0].equals("wait")) {
			for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) scheduler.tick();
		} else {
			String label = words[1].substring(1);
			commands.get(label.toLowerCase()).execute(getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), "world", "world_nether", "world_the_end");
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			try {
				server.run(console.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
