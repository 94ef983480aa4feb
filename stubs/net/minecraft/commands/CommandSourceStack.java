// Stand-in (stubs/) for Minecraft's CommandSourceStack: who runs a command, where, and with what permission.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Vec3 position;
	private final ServerLevel level;
	private final int permission;
	private final Entity entity;
	private boolean silent;

	/**
	 * Source, rotation, names and server are dropped here, while Minecraft keeps them on the
	 * stack.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
			String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.position = position;
		this.level = level;
		this.permission = permission;
		this.entity = entity;
	}

	public CommandSourceStack m_81324_() {
		CommandSourceStack stack = new CommandSourceStack(null, position, null, level, permission, null, null, null, entity);
		stack.silent = true;
		return stack;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Entity m_81373_() {
		return entity;
	}

	/** The stand-in's command feedback: tells the source's player, unless its output is suppressed. */
	public void tell(String text) {
		if (!silent && entity instanceof Player player)
			player.m_5661_(Component.m_237113_(text), false);
	}
}
