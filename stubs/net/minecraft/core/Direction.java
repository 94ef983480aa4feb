// Stand-in (stubs/) for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
	NORTH
}
