package oq.bladestorm.managers;

import oq.bladestorm.BladeStorm;
import oq.bladestorm.FlyingSword;
import oq.bladestorm.SwordSet;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * 
 * Fires blades on a left click and keeps sets right across quit and join.
 */
public class EventManager implements Listener {
	private BladeStorm pl;

	public EventManager(BladeStorm pl) {
		this.pl = pl;
	}

	/**
	 * A left click fires the last blade of an enabled set along the look direction.
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if (e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK)
			return;
		Player player = e.getPlayer();
		SwordSet set = pl.players.get(player.getUniqueId());
		// A disabled set's slots hold removed stands, so it fires nothing.
		if (set == null || !set.enabled)
			return;
		ArmorStand stand = set.removeOne();
		if (stand != null)
			pl.flyingSwords.add(new FlyingSword(stand, player.getEyeLocation().getDirection()));
	}

	/**
	 * Puts away the blades of a quitting player, as /watchthis does.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		SwordSet set = pl.players.get(e.getPlayer().getUniqueId());
		if (set == null || !set.enabled)
			return;
		set.enabled = false;
		set.removeAllSwords();
	}

	/**
	 * Hands a rejoining player's set the new player entity.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		SwordSet set = pl.players.get(e.getPlayer().getUniqueId());
		if (set != null)
			set.currentPlayerEntity = e.getPlayer();
	}
}
