package oq.bladestorm.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.bladestorm.BladeStorm;
import oq.bladestorm.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * 
 * The reload command
 */
public class BladeStormRl extends PluginCommand {

	public BladeStormRl(BladeStorm pl) {
		super(pl);
		name = "bladestormrl";
		usage = "/bladestormrl";
		correctArgs = 0;
		String[] aliasInit = { "bsrl" };
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	/**
	 * The method to be executed when commands get sent. Checks permissions and command arguments,
	 * Logic for the reload command itself is also implemented here.
	 */
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!this.hasPermission(sender, "bladestorm.admin", true))
			return;
		if (!isArgsNumberCorrect(args.length)) {
			sendUsage(sender);
			return;
		}
		// Settings are reloaded before the item stack is rebuilt because generateItemStack reads
		// the itemstack section.
		pl.fileManager.reloadAllSettingsData();
		pl.generateItemStack();
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}
}
