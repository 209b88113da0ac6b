package oq.bladestorm.abstracts;

import java.util.Set;

import oq.bladestorm.BladeStorm;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * 
 * The base of every command: its name, aliases, usage and argument checks.
 */
public abstract class PluginCommand {
	protected BladeStorm pl;
	/**
	 * The command's name, as in plugin.yml.
	 */
	public String name;
	/**
	 * The other names the command answers to.
	 */
	public Set<String> aliases;
	protected String usage;
	/**
	 * How many arguments the command takes.
	 */
	protected int correctArgs;

	public PluginCommand(BladeStorm pl) {
		this.pl = pl;
	}

	/**
	 * The method to be executed when the command gets sent.
	 */
	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);

	/**
	 * Checks a permission of the sender.
	 * 
	 * @param sender The sender to check
	 * @param permission The permission needed
	 * @param tell Whether to tell a sender who lacks it
	 * @return Whether the sender has the permission
	 */
	public boolean hasPermission(CommandSender sender, String permission, boolean tell) {
		if (sender.hasPermission(permission))
			return true;
		if (tell)
			sender.sendMessage(pl.utils.format("&cYou don't have permission to do this!"));
		return false;
	}

	/**
	 * @param argsNumber The number of arguments sent
	 * @return Whether it is the number the command takes
	 */
	public boolean isArgsNumberCorrect(int argsNumber) {
		return argsNumber == correctArgs;
	}

	/**
	 * @param argsNumber The number of arguments sent
	 * @return Whether it is more than the command takes
	 */
	public boolean isArgsNumberMoreThanNeeded(int argsNumber) {
		return argsNumber > correctArgs;
	}

	/**
	 * Sends the command's usage to the sender.
	 */
	public void sendUsage(CommandSender sender) {
		sender.sendMessage(pl.utils.format(usage));
	}
}
