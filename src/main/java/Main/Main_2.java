/*
 * Serves as the plugin entry point: on enable it binds the EgoBattle command to a Commands
 * instance, registers a second Commands instance and itself as listeners, and writes out the
 * config. Separately, it gives each joining player a sidebar scoreboard with their kill and death
 * counts. Static fields hold the chat prefix and the joinable flag that Commands uses.
 */
package Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main_2 extends JavaPlugin implements Listener {
	
	public static boolean joinable = true;
	/**
	 * The § sequences are Minecraft colour codes.
	 */
	public static String prefix = "§7» §6EgoBattle §7:§a ";
	
	/**
	 * None of these three lists is read or changed yet.
	 */
	public static ArrayList<Player> Join = new ArrayList<Player>();
	public static ArrayList<Player> setspawn = new ArrayList<Player>();
	public static ArrayList<Player> setspectator = new ArrayList<Player>();
	
	@Override
	public void onEnable(){
		getCommand("EgoBattle").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(new Commands(this), this);
		// Registering this class lets its own onJoin run alongside Commands.onJoin for the same
		// event.
		getServer().getPluginManager().registerEvents(this, this);
		
		loadConfig();
	}
	
	@EventHandler
	public void onJoin (PlayerJoinEvent e){
		updatescoreboard(e.getPlayer());
	}
	
	private void updatescoreboard(Player player){
		// These are the server's lifetime statistics for the player, not counts for the current
		// round, and the board is built only on join.
		final int kills = player.getStatistic(Statistic.PLAYER_KILLS);
		final int Deaths = player.getStatistic(Statistic.DEATHS);
		sendScoreboard(player, kills ,Deaths);
	}
	
	private void sendScoreboard(Player player, int kills, int deaths){
		final ScoreboardManager sm = Bukkit.getScoreboardManager();
		// Each player gets a new scoreboard, so each sees only their own numbers.
		final Scoreboard board = sm.getNewScoreboard();
		final Objective score = board.registerNewObjective("aaa", "bbb");
		score.setDisplayName("§aStats");
		score.setDisplaySlot(DisplaySlot.SIDEBAR);
		score.getScore("kills").setScore(kills);
		score.getScore("Tode").setScore(deaths);
		player.setScoreboard(board);
		

	}
	
	@Override
	public void onDisable(){
		
	}
	
	public void loadConfig(){
		// copyDefaults followed by saveConfig writes any bundled default values into the saved
		// config file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
