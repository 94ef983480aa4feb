/*
 * Tells the invoking player how much of the automatic clear countdown remains, or that the timer
 * is off.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Gets ClearDrops timer current status
 */
public class GetTimerProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double timeSeconds = 0;
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			// The total comes from the clamped clearDropsTime rule, the same bound the tick
			// handler applies.
			timeSeconds = Math.max(
					Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
			// The counter is in ticks and is rounded to whole seconds, while the total uses
			// minutes when it divides evenly. For example, 2400 ticks with a 600-second rule reads
			// "120 seconds out of 10 minute(s)."
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Current ClearDrops timer is at "
						+ Math.round(CleardropsModVariables.MapVariables.get(world).clearCountdown / 20.0) + " seconds out of "
						+ ((timeSeconds % 60 == 0) ? Math.round(timeSeconds / 60) : Math.round(timeSeconds))
						+ ((timeSeconds % 60 == 0) ? " minute(s)." : " seconds.")), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component
						.m_237113_("ClearDrops timer is currently not running. To turn it on, use /cleardrops start"),
						false);
		}
	}
}
