// Stand-in for the Bukkit API: the item types the settings may name.
package org.bukkit;

public enum Material { IRON_SWORD, DIAMOND_SWORD }
