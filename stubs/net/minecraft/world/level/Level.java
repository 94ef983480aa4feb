// Stand-in (stubs/) for Minecraft's Level: a world, with its game rules; the stand-in's only one is the overworld.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>();
	private final GameRules gameRules = new GameRules();

	public ResourceKey<Level> m_46472_() {
		return f_46428_;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	public abstract MinecraftServer m_7654_();

	@Override
	public LevelData m_6106_() {
		return this::m_46469_;
	}

	/**
	 * Always false here; a Minecraft client's levels return true.
	 */
	@Override
	public boolean m_5776_() {
		return false;
	}
}
