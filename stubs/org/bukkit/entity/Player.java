// Stand-in for the Bukkit API: a player, op or not, whose messages are printed and kept.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	public boolean online, op;
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		super(EntityType.PLAYER, new Location(Bukkit.world, 0, 64, 0, 0, 0));
		this.name = name;
	}

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public String getName() { return name; }
	public boolean isOnline() { return online; }
	public Player getPlayer() { return online ? this : null; }
	/**
	 * Only op status decides here; Bukkit also weighs granted permissions and each permission's
	 * default.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + message); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
}
