/* Stand-in for the Bukkit server API: a plug-in, its plugin.yml and its config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File(getDataFolder(), "config.yml");
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> values;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	/**
	 * Returns the plug-in itself, unlike Bukkit, which returns a separate PluginDescriptionFile.
	 */
	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return description.get("version").toString();
	}

	/**
	 * Returns the plug-in itself and reads config.yml only on the first call, unlike Bukkit, which
	 * returns a FileConfiguration object.
	 */
	public JavaPlugin getConfig() {
		try {
			if (values == null) {
				values = configFile.exists() ? new Yaml().load(Files.readString(configFile.toPath())) : new LinkedHashMap<>();
			}
			return this;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public JavaPlugin options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		if (value) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public String getString(String path) {
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public void saveConfig() {
		getDataFolder().mkdirs();
		try {
			Files.writeString(configFile.toPath(), new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
