// Stand-in for the Bukkit API: an armor stand; its visual flags are ignored.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();

	public ArmorStand(EntityType type, Location location) { super(type, location); }

	public EntityEquipment getEquipment() { return equipment; }
	/**
	 * These setters keep nothing, unlike Bukkit, where they change the stand.
	 */
	public void setGravity(boolean b) {}
	public void setCollidable(boolean b) {}
	public void setArms(boolean b) {}
	public void setInvisible(boolean b) {}
	public void setInvulnerable(boolean b) {}
	public void setMarker(boolean b) {}
	public void setRemoveWhenFarAway(boolean b) {}
	public void setRightArmPose(EulerAngle pose) {}
	public void setLeftArmPose(EulerAngle pose) {}
}
