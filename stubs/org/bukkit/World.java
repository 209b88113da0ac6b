// Stand-in for the Bukkit API: a world keeping the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	public final List<ArmorStand> entities = new ArrayList<>();

	public Entity spawnEntity(Location loc, EntityType type) {
		ArmorStand entity = new ArmorStand(type, loc);
		entities.add(entity);
		return entity;
	}
}
