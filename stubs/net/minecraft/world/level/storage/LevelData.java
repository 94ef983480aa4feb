// Stand-in (stubs/) for Minecraft's LevelData: a world's settings.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();
}
