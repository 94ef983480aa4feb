/*
 * Turns the clear feature off by setting CLEARDROPSON to false and telling a player caller.
 * CLEARDROPSTIME and the stored countdown are left as they are.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StopProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a Level has its rule written. For any other LevelAccessor nothing changes, but the
		// message below may still be sent.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(CleardropsModGameRules.CLEARDROPSON)
					.m_46246_(false, _level.m_7654_());
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("ClearDrops is now off. Your settings are still stored."), false);
	}
}
