// Stand-in for the Bukkit API: an entity with a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	public final EntityType type;
	protected Location location;
	private boolean dead;

	public Entity(EntityType type, Location location) { this.type = type; this.location = location.clone(); }

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public void teleport(Location loc) { location = loc.clone(); }
	public boolean isDead() { return dead; }
	public void remove() { dead = true; getWorld().entities.remove(this); }
}
