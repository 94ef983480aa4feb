// Stand-in (stubs/) for Minecraft's Entity: something in a world, of a type such as "item" or "player".
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public final String type;
	public final Vec3 pos;
	public Level f_19853_;

	public Entity(String type, Level level, Vec3 pos) {
		this.type = type;
		this.f_19853_ = level;
		this.pos = pos;
	}
}
