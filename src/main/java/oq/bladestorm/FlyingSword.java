package oq.bladestorm;

import org.bukkit.entity.ArmorStand;
import org.bukkit.util.Vector;

/**
 * 
 * A blade fired from a set, flying straight until it has made its moves.
 */
public class FlyingSword {
	private static final double STEP = 1;
	private static final int MOVES = 40;
	/**
	 * The stand holding the blade.
	 */
	public ArmorStand sword;
	private Vector step;
	private int moves = 0;

	/**
	 * @param sword The stand holding the blade
	 * @param direction The direction to fly
	 */
	public FlyingSword(ArmorStand sword, Vector direction) {
		this.sword = sword;
		this.step = direction.clone().normalize().multiply(STEP);
	}

	/**
	 * Moves the blade one step.
	 */
	public void move() {
		sword.teleport(sword.getLocation().add(step));
		moves++;
	}

	/**
	 * @return Whether the blade has made all its moves or its stand is gone
	 */
	public boolean isDead() {
		return moves >= MOVES || sword.isDead();
	}
}
