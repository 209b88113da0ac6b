// Stand-in for the Bukkit API: the server's static entry point, with the state the console drives.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static String version;
	public static World world;
	// Every player that has joined, by name; the newest object for each.
	public static Map<String, Player> players = new LinkedHashMap<>();
	public static PluginManager pluginManager;
	public static List<Runnable> tasks = new ArrayList<>();

	public static String getBukkitVersion() { return version; }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static Collection<Player> getOnlinePlayers() { return players.values().stream().filter(Player::isOnline).toList(); }
	public static OfflinePlayer getOfflinePlayer(String name) { return players.containsKey(name) ? players.get(name) : new Player(name); }
	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
	}
}
