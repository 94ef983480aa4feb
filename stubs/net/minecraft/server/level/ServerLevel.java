// Stand-in (stubs/) for Minecraft's ServerLevel: the server's overworld, with its entities and saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	/**
	 * Entities live in this plain list; Minecraft keeps them in an entity manager.
	 */
	public final List<Entity> entities = new ArrayList<>();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
