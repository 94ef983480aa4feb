// Stand-in (stubs/) for Minecraft's LivingEntity: an entity that can die.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	public LivingEntity(String type, Level level, Vec3 pos) {
		super(type, level, pos);
	}
}
