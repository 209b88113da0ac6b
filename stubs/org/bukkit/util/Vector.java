// Stand-in for the Bukkit API: a 3D vector with real maths.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector setY(double y) { this.y = y; return this; }
	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double dot(Vector v) { return x * v.x + y * v.y + z * v.z; }
	public Vector normalize() { return multiply(1 / Math.sqrt(dot(this))); }

	public Vector crossProduct(Vector v) {
		double cx = y * v.z - z * v.y, cy = z * v.x - x * v.z, cz = x * v.y - y * v.x;
		x = cx; y = cy; z = cz;
		return this;
	}

	// Rodrigues' rotation about the axis' direction by the right-hand rule.
	public Vector rotateAroundNonUnitAxis(Vector axis, double angle) {
		Vector k = axis.clone().normalize();
		double cos = Math.cos(angle), sin = Math.sin(angle), along = k.dot(this) * (1 - cos);
		Vector kv = k.clone().crossProduct(this);
		x = x * cos + kv.x * sin + k.x * along;
		y = y * cos + kv.y * sin + k.y * along;
		z = z * cos + kv.z * sin + k.z * along;
		return this;
	}

	public Vector clone() { return new Vector(x, y, z); }
}
