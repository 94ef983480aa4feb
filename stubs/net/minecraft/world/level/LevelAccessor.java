// Stand-in (stubs/) for Minecraft's LevelAccessor: a world as the mod's procedures see it.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	LevelData m_6106_();

	boolean m_5776_();
}
