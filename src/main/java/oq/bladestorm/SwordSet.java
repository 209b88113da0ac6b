package oq.bladestorm;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * 
 * Used to handle sets of swords, for example restoring
 */
public class SwordSet {
	public Player currentPlayerEntity;
	List<Location> swordLocs = new ArrayList<Location>();
	/**
	 * Slot i holds blade i. Its position is swordLocs index i and its spawn offset is
	 * getStartOffSet(i). A null slot is an empty one.
	 */
	ArmorStand[] stands = new ArmorStand[5];
	public boolean enabled = false;
	/**
	 * This starts at 5 so the first enable spawns a full set.
	 */
	public int remaningOnDisable;

	/**
	 * Creates a new blade set for a given player.
	 * @param player Owner player.
	 */
	public SwordSet(Player player) {
		this.currentPlayerEntity = player;
		remaningOnDisable = 5;
	}

	/**
	 * Removes all swords of this set and remembers how many were left.
	 */
	public void removeAllSwords() {
		// Only filled slots are counted, so after two removeOne calls this records 3.
		int remaining = 0;
		for (ArmorStand stand : stands) {
			if (stand == null)
				continue;
			remaining++;
			stand.remove();
		}
		remaningOnDisable = remaining;
	}

	/**
	 * Restores a full set of blades.
	 */
	public void restoreAllSwords() {
		List<ArmorStand> stands = new ArrayList<ArmorStand>();
		for (int i = 0; i < 5; i++)
			stands.add(generateStand(this.currentPlayerEntity, i));

		// The list of five fits the five-slot array exactly, so toArray writes into this.stands
		// instead of allocating a new array.
		this.stands = stands.toArray(this.stands);
	}

	/**
	 * Restores as many blades as were left when the set was last cleared.
	 */
	public void restoreSomeSwords() {
		List<ArmorStand> stands = new ArrayList<ArmorStand>();
		for (int i = 0; i < remaningOnDisable; i++)
			stands.add(generateStand(this.currentPlayerEntity, i));

		// toArray fills the existing array from slot 0. With 3 stands, slots 0 to 2 get the new
		// stands and slot 3 is set to null.
		this.stands = stands.toArray(this.stands);
	}

	/**
	 * Spawns an ArmorStand entity containing the swords
	 * 
	 * @param player PlayerEntity to give spawned ArmorStand 
	 * @param i Index of the blade in the set
	 * @return The spawned ArmorStand
	 */
	@SuppressWarnings("deprecation")
	public ArmorStand generateStand(Player player,int i) {
		Location loc = currentPlayerEntity.getEyeLocation();
		Vector plrDir = loc.getDirection();
		// startVec is the look direction crossed with world up, which points to the player's
		// right. Looking straight up or down gives zero-length vectors, and normalize then yields
		// NaN components.
		Vector horiVec = plrDir.clone().setY(0).normalize();
		Vector startVec = plrDir.clone().crossProduct(new Vector(0, 1, 0)).normalize();
		// centerOffset shifts 0.4 to the left and one block down. Facing south, startVec is
		// (-1, 0, 0) and centerOffset is (0.4, -1, 0).
		Vector centerOffset = startVec.clone().multiply(-0.4).setY(-1);
		Location startPos = player.getEyeLocation().add(centerOffset).add(0, -.5, 0);
		// Below 1.18 the stand spawns directly on its slot of the arc. Otherwise it spawns half a
		// block under centerOffset's point, and the next tick moves it into place.
		if (BladeStorm.serverVersion < 18) // only applies to versions below 1.18
			startPos = loc.clone().add(
					startVec.clone().rotateAroundNonUnitAxis(horiVec, Math.PI * getStartOffSet(i)).add(centerOffset));
		ArmorStand armorStand = (ArmorStand) player.getWorld().spawnEntity(startPos, EntityType.ARMOR_STAND);
		armorStand.setGravity(false);
		armorStand.setCollidable(false);
		armorStand.setArms(true);
		armorStand.setInvisible(true);
		armorStand.getEquipment().setItemInMainHand(BladeStorm.itemStack);
		armorStand.setInvulnerable(true);
		armorStand.setMarker(true);
		armorStand.setRightArmPose(new EulerAngle(-0.2, 0, 0));
		armorStand.setLeftArmPose(new EulerAngle(0, 0, Math.PI / 2));
		armorStand.setRemoveWhenFarAway(false);
		return armorStand;
	}

	/**
	 * The offset to spawn an ArmorStand with a sword in its hand.
	 * 
	 * @param i Index of the blade in the set
	 * @return The value of offset to multiply PI with to generate the spawn
	 *         location of an ArmorStand entity
	 */
	private double getStartOffSet(int i) {
	    // These factors of PI match the angles moveSwords uses for the same index.
	    if (i == 0)
	      return 0.5;
	    if (i == 1)
	      return 0.25;
	    if (i == 2)
	      return 0.75;
	    if (i == 3)
	      return 1;
	    if (i == 4)
	      return 0;
	    return 100;
	}

	/**
	 * Keeps the swords updated every single tick around a given player.
	 */
	public void moveSwords() {
		Location loc = currentPlayerEntity.getEyeLocation();
		Vector plrDir = loc.getDirection();
		Vector horiVec = plrDir.clone().setY(0).normalize();
		Vector startVec = plrDir.clone().crossProduct(new Vector(0, 1, 0)).normalize();
		Vector centerOffset = startVec.clone().multiply(-0.4).setY(-1);
		// Rotating startVec about the horizontal facing sweeps a half circle of radius 1 across
		// the view. The list order must stay the slot order of getStartOffSet.
		swordLocs = new ArrayList<Location>();
		swordLocs.add(loc.clone().add(startVec.clone().rotateAroundNonUnitAxis(horiVec, Math.PI / 2).add(centerOffset)));
		swordLocs.add(loc.clone().add(startVec.clone().rotateAroundNonUnitAxis(horiVec, Math.PI / 4).add(centerOffset)));
		swordLocs.add(loc.clone().add(startVec.clone().rotateAroundNonUnitAxis(horiVec, Math.PI * 3 / 4)).add(centerOffset));
		swordLocs.add(loc.clone().add(startVec.clone().rotateAroundNonUnitAxis(horiVec, Math.PI)).add(centerOffset));
		swordLocs.add(loc.clone().add(startVec.clone().rotateAroundNonUnitAxis(horiVec, 0)).add(centerOffset));
		updateSwords();
	}

	/**
	 * Teleports the swords to their destinations.
	 */
	private void updateSwords() {
	    // swordLocs must already hold five entries, which moveSwords fills before calling this.
	    for (int i = 0; i < 5; i++) {
	      if (stands[i] == null)
	        continue;
	      stands[i].teleport(swordLocs.get(i));
	    }
	}

	/**
	 * Removes the last remaining blade from the set each call.
	 * @return Removed ArmorStand entity
	 */
	public ArmorStand removeOne() {
		// Taking from the highest slot keeps the low slots filled, matching restoreSomeSwords,
		// which refills from slot 0. The stand is not despawned; the caller gets it. Returns null
		// when every slot is empty.
		for (int i = 4; i >= 0; i--) {
			if (stands[i] != null) {
				ArmorStand sword = stands[i];
				stands[i] = null;
				return sword;
			}
		}
		return null;
	}

}
