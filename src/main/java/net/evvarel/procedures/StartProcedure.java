/*
 * Turns the clear feature on. It loads the countdown from CLEARDROPSTIME clamped to 30..3600
 * seconds, syncs it, sets CLEARDROPSON to true and tells a player caller the length. Unlike
 * ResetProcedure, it does not check CLEARDROPSON first.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Clamp the timer to 30..3600 seconds and store it in ticks
		CleardropsModVariables.MapVariables.get(world).clearCountdown = Math.max(
				Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30) * 20;
		// For example, a rule value of 5000 is clamped to 3600 seconds and stored as 72000 ticks.
		CleardropsModVariables.MapVariables.get(world).syncData(world);
		// The countdown above is written for any LevelAccessor, but the rule is set only when
		// world is a Level.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(CleardropsModGameRules.CLEARDROPSON)
					.m_46246_(true, _level.m_7654_());
		// The message repeats the same clamp, so a rule value of 10 reports 30 seconds.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("ClearDrops is now on. Timer started for "
					+ Math.round(Math.max(Math.min(world.m_6106_().m_5470_()
							.m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30))
					+ " seconds."), false);
	}
}
