// Stand-in (stubs/) for Minecraft's Player: a player in the world, with the permission level its commands run at.
package net.minecraft.world.entity.player;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	/** Where the chat messages this player receives go; nowhere until the host sets it. */
	public Consumer<String> chat = text -> {
	};
	public int permission;

	public Player(Level level) {
		super("player", level, new Vec3(0, 64, 0));
	}

	/**
	 * Ignores actionBar; Minecraft shows those messages above the hotbar, not in chat.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		chat.accept(message.getString());
	}
}
