// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
