/*
 * Runs one round of the EgoBattle game: the command branches store the spawn and spectator spawn
 * from the admin's position in the plugin config, and the start branch schedules a repeating task
 * that holds PvP off in the spawn world until a countdown ends. The event handlers read those same
 * config keys back. Joins teleport to the spawn, deaths teleport to the spectator spawn and make
 * the player invisible, and respawns apply invisibility again. The locations are rebuilt only from
 * stored config values, so setspawn and setspec are expected to have run before players join or
 * die.
 */
package Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the command executor and an event listener; Main_2 builds a separate instance for
 * each role, so the only things they share are the plugin reference and its config.
 */
public class Commands implements CommandExecutor, Listener {
	Main_2 pl;
	
	public Commands(Main_2 pl) {
		this.pl = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning true for non-player senders such as the console stops Bukkit from printing the
		// usage text, and those senders get no reply.
		if (!(sender instanceof Player)) return true;
		Player p = (Player) sender;
	
		if (args.length == 0) {
			if (p.hasPermission("Ego.admin")) {
				p.sendMessage("§7------EgoBattle------");
				p.sendMessage("§6/Egobattle setspawn");
				p.sendMessage("§6/Egobattle start");
				p.sendMessage("§7------EgoBattle------");
			} else {
				p.sendMessage(Main_2.prefix + "You don't have Permissions!");
			}
			} else if (args[0].equalsIgnoreCase("setspawn")) {
				if (p.hasPermission("Ego.admin")) {
					p.sendMessage(Main_2.prefix + "You've set the spawn!");
		
					// Block coordinates are floored integers, so standing at x 10.7 stores 10 and
					// at -3.2 stores -4; the later teleport lands on the block corner.
					pl.getConfig().set("Spawn.X", p.getLocation().getBlockX());
					pl.getConfig().set("Spawn.Y", p.getLocation().getBlockY());
					pl.getConfig().set("Spawn.Z", p.getLocation().getBlockZ());
					pl.getConfig().set("Spawn.Yaw", p.getLocation().getYaw());
					pl.getConfig().set("Spawn.Pitch", p.getLocation().getPitch());
					// The world is stored by name and looked up again with Bukkit.getWorld each
					// time the location is rebuilt.
					pl.getConfig().set("Spawn.World", p.getWorld().getName());
					pl.saveConfig();
				
		} else {
			p.sendMessage(Main_2.prefix + "You don't have Permissions!");
		}
	} else if (args[0].equalsIgnoreCase("setspec")) {
		if (p.hasPermission("EgoBattle.admin")) {
			p.sendMessage(Main_2.prefix + "You've set the Spectator-spawn!");
		
			// Same key layout as Spawn.*, read back by onDeath.
			pl.getConfig().set("SpectatorSpawn.X", p.getLocation().getBlockX());
			pl.getConfig().set("SpectatorSpawn.Y", p.getLocation().getBlockY());
			pl.getConfig().set("SpectatorSpawn.Z", p.getLocation().getBlockZ());
			pl.getConfig().set("SpectatorSpawn.Yaw", p.getLocation().getYaw());
			pl.getConfig().set("SpectatorSpawn.Pitch", p.getLocation().getPitch());
			pl.getConfig().set("SpectatorSpawn.World", p.getWorld().getName());
			pl.saveConfig();
		
		} else {
						
			p.sendMessage(Main_2.prefix + "You don't have Permissions!");
		}
	} else if (args[0].equalsIgnoreCase("Start")) {
		if (p.hasPermission("Ego.admin")) {
			p.sendMessage(Main_2.prefix + "You have start the game!");
			Bukkit.getServer().broadcastMessage(Main_2.prefix + "The grace period ends in 30 minutes!");
				// Counts down once per second (20 ticks), keeping PvP off until the counter hits 0
				Bukkit.getScheduler().runTaskTimer(pl, new Runnable() {
	
			  // At one run per 20 ticks, 1800 runs make up the announced 30 minutes; c is
			  // decremented before any check, so the first run already sees 1799.
			  int c = 1800;
	
	      public void run() {
	    	  c--;
		  
	    	  // The world name is read from config on each run, so a setspawn during the countdown
	    	  // changes which world's PvP is toggled.
	    	  String worldname = pl.getConfig().getString("Spawn.World");
				
			  World w = Bukkit.getWorld(worldname);
		
			  // PvP is forced off on every run while c is positive, so any change made elsewhere
			  // is undone within a second.
			  if (c > 0) {
				  w.setPVP(false);
			  }
			  // Only the last five seconds are announced, as c falls from 5 to 1.
			  if(c == 5) {
	        		  
						Bukkit.broadcastMessage(Main_2.prefix + "The grace period ends in 5 seconds");
					}
	        	  else if (c == 4){
	        		  
						Bukkit.broadcastMessage(Main_2.prefix + "The grace period ends in 4 seconds");
	        	  }else if(c == 3){
					  
					  Bukkit.broadcastMessage(Main_2.prefix + "The grace period ends in 3 seconds");
				  }else {
					  if(c == 2) {
				  
						  Bukkit.broadcastMessage(Main_2.prefix + "The grace period ends in 2 seconds");
					  }else {
						  if(c == 1) {
				
							  Bukkit.broadcastMessage(Main_2.prefix + "The grace period ends in 1 seconds");
						  }
					  }
				  }
			  if (c == 0) {
					Bukkit.broadcastMessage(Main_2.prefix + "The grace period is over, all of which can attack each other!");
					
					w.setPVP(true);
			  }
		  }
	}, 0, 20);
		} else {
			
			p.sendMessage(Main_2.prefix + "You don't have Permissions!");
		}
	}
	
	// Every path returns true, including unknown subcommands, so Bukkit never shows the usage text
	// for this command.
	return true;
}
	@EventHandler
		public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		
		// The huge duration and amplifier keep the invisibility in effect indefinitely for
		// practical purposes, and the true flag forces it over any existing invisibility.
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 999999999), true);
	
		// getDouble returns 0 for a missing key, so an unset coordinate falls back to 0.
		double x = pl.getConfig().getDouble("SpectatorSpawn.X");
		double y = pl.getConfig().getDouble("SpectatorSpawn.Y");
		double z = pl.getConfig().getDouble("SpectatorSpawn.Z");
		float yaw = (float) pl.getConfig().getDouble("SpectatorSpawn.Yaw");
		float pitch = (float) pl.getConfig().getDouble("SpectatorSpawn.Pitch");
		
		String worldname = pl.getConfig().getString("SpectatorSpawn.World");
		
		World w = Bukkit.getWorld(worldname);
		// This Location constructor takes only coordinates, so pitch and yaw are set afterwards.
		Location l = new Location(w, x, y, z);
		
		l.setPitch(pitch);
		l.setYaw(yaw);
		p.teleport(l);
		
		// The killer is null when the death was not caused by a player
		if (k != null) {
			Bukkit.getServer().broadcastMessage(Main_2.prefix + "The Player" + "§7 " + p.getName() + " §a" + "was slain " + "§7by" + k.getName());
		
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 10, 1);
		}
		p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 10, 1);
	
		if (k != null) {
			// The level is set rather than incremented, so a killer reads level 1 after any number
			// of kills.
			k.setLevel(1);
		}
		}

		@EventHandler
		public void onRespawn(PlayerRespawnEvent e) {
		// Potion effects are cleared on death, so the invisibility given in onDeath is applied
		// again here.
		e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 999999999), true);
		}

		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 1);
		p.sendMessage(Main_2.prefix + "Wait...!");
			joinGame(p);
		}

		// Puts the joining player at the game spawn
		private void joinGame(Player p) {
		p.sendMessage(Main_2.prefix + "You have joined the game!");
		// The shared static flag is cleared on every join, including the first.
		Main_2.joinable = false;
		double x = pl.getConfig().getDouble("Spawn.X");
		double y = pl.getConfig().getDouble("Spawn.Y");
		double z = pl.getConfig().getDouble("Spawn.Z");
		float yaw = (float) pl.getConfig().getDouble("Spawn.Yaw");
		float pitch = (float) pl.getConfig().getDouble("Spawn.Pitch");
		
		String worldname = pl.getConfig().getString("Spawn.World");
		
		World w = Bukkit.getWorld(worldname);
		Location l = new Location(w, x, y, z);
		
		l.setPitch(pitch);
		l.setYaw(yaw);
		p.teleport(l);
		}
}
