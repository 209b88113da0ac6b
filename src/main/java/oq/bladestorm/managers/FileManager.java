package oq.bladestorm.managers;

import java.io.File;

import oq.bladestorm.BladeStorm;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 
 * Writes and loads the plugin's settings and messages files.
 */
public class FileManager {
	private BladeStorm pl;

	public FileManager(BladeStorm pl) {
		this.pl = pl;
	}

	/**
	 * Writes settings.yml and messages.yml to the data folder when absent, then loads both.
	 */
	public void reloadAllSettingsData() {
		pl.settings = load("settings.yml");
		pl.msgConfig = load("messages.yml");
	}

	private FileConfiguration load(String name) {
		File file = new File(pl.getDataFolder(), name);
		if (!file.exists())
			pl.saveResource(name, false);
		return YamlConfiguration.loadConfiguration(file);
	}
}
