// Stand-in for the Bukkit API: a pose angle, only kept.
package org.bukkit.util;

public record EulerAngle(double x, double y, double z) {}
