// Stand-in for the Bukkit API: a section of a configuration, read from its map.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	// Top-level keys only; the plug-in's sections are flat.
	public Map<String, Object> getValues(boolean deep) { return new LinkedHashMap<>(map); }
}
