// Stand-in for the Bukkit API: what an entity holds.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack mainHand;

	public ItemStack getItemInMainHand() { return mainHand; }
	public void setItemInMainHand(ItemStack item) { mainHand = item; }
}
