// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	Map<String, Command> commands;
	FileConfiguration config;

	public void init(File dataFolder, Map<String, Command> commands) throws IOException {
		this.commands = commands;
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return commands.get(name.toLowerCase()); }
	public Server getServer() { return Bukkit.getServer(); }

	public FileConfiguration getConfig() { return config; }

	/**
	 * Throws UncheckedIOException on failure; Bukkit logs the error instead.
	 */
	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
