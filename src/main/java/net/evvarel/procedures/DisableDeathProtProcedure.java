/*
 * Sets the death protection game rule to false on the level and tells the invoking player how to
 * turn it back on.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Disables ClearDrops death protection
 */
public class DisableDeathProtProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity stops the procedure before the rule changes. The command handler supplies
		// a fake player in place of null.
		if (entity == null)
			return;
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON)
					.m_46246_(false, _level.m_7654_());
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					Component.m_237113_(
							"ClearDrops death protection is now off. To turn it back on, use /cleardrops deathprotection on "),
					false);
	}
}
