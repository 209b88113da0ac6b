package oq.bladestorm;

import org.bukkit.ChatColor;

/**
 * 
 * Helper methods of the plugin.
 */
public class Utils {
	private static final String PREFIX = "&8[&bBladeStorm&8] &r";
	private BladeStorm pl;

	public Utils(BladeStorm pl) {
		this.pl = pl;
	}

	/**
	 * Puts the chat prefix before a message and turns its &amp; codes into colours.
	 * 
	 * @param msg The message
	 * @return The message to send
	 */
	public String format(String msg) {
		return ChatColor.translateAlternateColorCodes('&', PREFIX + msg);
	}
}
