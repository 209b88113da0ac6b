// Stand-in for the Bukkit API: a loaded configuration file.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
	public FileConfiguration(Map<String, Object> map) { super(map); }

	/**
	 * Reads only top-level keys here, unlike Bukkit, which follows dotted paths.
	 */
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(map.get(path)); }
	public String getString(String path) { Object v = map.get(path); return v == null ? null : v.toString(); }

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		return map.get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) map.get(path)) : null;
	}
}
