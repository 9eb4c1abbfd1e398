// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final File file;
	/**
	 * Keys stay flat, so "Spawn.World" is saved literally as one key; Bukkit nests dotted paths
	 * into sections.
	 */
	Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void set(String path, Object value) { values.put(path, value); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public double getDouble(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).doubleValue() : 0; }
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean value) { return this; }

	public void save() throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
