// Stand-in for the Bukkit API: an item type and amount.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public static ItemStack deserialize(Map<String, Object> map) {
		return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.getOrDefault("amount", 1)).intValue());
	}

	/**
	 * Bukkit's own form wraps this as ItemStack{...}.
	 */
	@Override
	public String toString() { return type + " x " + amount; }
}
