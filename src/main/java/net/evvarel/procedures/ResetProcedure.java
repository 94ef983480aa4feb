/*
 * Restarts the clear countdown from the configured timer length, but only while the CLEARDROPSON
 * rule is true, then calls syncData and tells a player caller the new length. When the rule is
 * false, only an error message is sent. SetProcedure calls this after storing a new length.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null caller returns before anything is read or written.
		if (entity == null)
			return;
		double timeSeconds = 0;
		// timeSeconds stays 0 in the else branch and is not used there.
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			// Timer length in seconds, clamped to 30..3600
			timeSeconds = Math.max(
					Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
			// Countdown is kept in ticks
			CleardropsModVariables.MapVariables.get(world).clearCountdown = timeSeconds * 20;
			// syncData runs after the write, so it sees the new countdown. For example, a rule
			// value of 10 is clamped to 30 and stored as 600 ticks.
			CleardropsModVariables.MapVariables.get(world).syncData(world);
			// Whole minutes are shown as minutes, so 120 gives "2 minute(s)." and 3600 gives "60
			// minute(s).", while 90 gives "90 seconds.".
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("ClearDrops timer reset to "
						+ (timeSeconds % 60 == 0 ? Math.round(timeSeconds / 60) : Math.round(timeSeconds))
						+ (timeSeconds % 60 == 0 ? " minute(s)." : " seconds.")), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(
						"§cError: ClearDrops must be on to reset the timer. Use /cleardrops start, which will enable ClearDrops and automatically reset the timer for you"),
						false);
		}
	}
}
