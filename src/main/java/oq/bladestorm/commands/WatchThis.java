/*
 * Toggles the sender's own blades. Disabling removes the stands and records how many existed;
 * enabling respawns that many, and is refused when that count is zero.
 */
package oq.bladestorm.commands;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import oq.bladestorm.BladeStorm;
import oq.bladestorm.SwordSet;
import oq.bladestorm.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * Enables the automatic blades around a player
 * works on players individually, not a group.
 */
public class WatchThis extends PluginCommand {

	public WatchThis(BladeStorm pl) {
		super(pl);
		name = "watchthis";
		usage = "/watchthis";
		correctArgs = 0;
		String[] aliasInit = {  };
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Permission is only required when the usepermission setting is true.
		if (pl.settings.getBoolean("usepermission") && !hasPermission(sender, "bladestorm.use", true))
			return;
		if (!(sender instanceof Player)) {
			sender.sendMessage(pl.utils.format("Console can't use this command!"));
			return;
		}
		Player player = (Player) sender;
		UUID uuid = player.getUniqueId();
		SwordSet set = pl.players.get(uuid);
		// A set exists only once the tick task has seen the player online; until then the command
		// silently does nothing.
		if (set == null)
			return;
		if (set.enabled) {
			set.enabled = false;
			set.removeAllSwords();
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("disabled")));
		} else {
			if (set.remaningOnDisable == 0) {
				sender.sendMessage(pl.utils.format(pl.msgConfig.getString("noammo")));
				return;
			}
			set.enabled = true;
			// After two removeOne calls, disabling stores 3, so enabling spawns stands for slots 0
			// to 2 only.
			set.restoreSomeSwords();
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("enabled")));
		}
	}

}
