/*
 * Reports to the invoking player whether clearDropsOn is set and names the command that flips it,
 * without changing anything.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Gets ClearDrops timer current status
 */
public class GetClearDropsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities get no reply, so the call has no effect for them.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component
					.m_237113_("ClearDrops is currently "
							+ ((world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON))
									? "running. To disable it, run /cleardrops stop"
									: "off. To enable it, run /cleardrops start")),
					false);
	}
}
