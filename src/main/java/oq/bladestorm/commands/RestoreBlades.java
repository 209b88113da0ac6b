/*
 * Restores a player's blades on command. It takes the target's UUID from the sender or from a name
 * argument and looks up the SwordSet that the tick task in BladeStorm keeps in pl.players. It then
 * respawns a full set of five stands. Afterwards it notifies the target if online, and the sender
 * too when the sender is someone else.
 */
package oq.bladestorm.commands;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import oq.bladestorm.BladeStorm;
import oq.bladestorm.SwordSet;
import oq.bladestorm.abstracts.PluginCommand;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RestoreBlades extends PluginCommand {

	public RestoreBlades(BladeStorm pl) {
		super(pl);
		name = "restoreblades";
		usage = "/restoreblades (optional player)";
		correctArgs = 1;
		String[] aliasInit = {};
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}
	
	/**
	 * The method to be executed when commands get sent. Checks permissions and command arguments,
	 * Logic for the reloading armor stands is also implemented here.
	 */
	@SuppressWarnings("deprecation")
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!hasPermission(sender, "bladestorm.restore", true))
			return;
		if (isArgsNumberMoreThanNeeded(args.length)) {
			sendUsage(sender);
			return;
		}
		UUID uuid = null;
		if (args.length == 0) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(pl.utils.format("Use /restoreblades (username)"));
				return;
			}
			uuid = ((Player) sender).getUniqueId();
		} else {
			String name = args[0];
			// A name outside 3 to 16 word characters leaves uuid null, so the map lookup below
			// returns null and the sender is told no such player exists.
			if (name.matches("^\\w{3,16}$"))
				uuid = Bukkit.getOfflinePlayer(name).getUniqueId();
		}
		
		SwordSet set = pl.players.get(uuid);
		if (set == null) {
			sender.sendMessage(pl.utils.format("No such player found!"));
			return;
		}
		
		set.removeAllSwords();
		set.restoreAllSwords();
		// For a disabled set the fresh stands are removed again, which records five in
		// remaningOnDisable, so the next enable spawns a full set.
		if (!set.enabled)
			set.removeAllSwords();
		OfflinePlayer target = Bukkit.getOfflinePlayer(uuid);
		if (target.isOnline())
			target.getPlayer().sendMessage(
					pl.utils.format(pl.msgConfig.getString("restoretarget")));
		if (!sender.getName().equals(target.getName()))
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("restoreothers")));

	}

}
