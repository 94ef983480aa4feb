/*
 * Reports the death protection rule's state to the invoking player, together with the command that
 * toggles it. It reads the rule straight from the level data and changes nothing.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Gets ClearDrops death protection current status
 */
public class GetDeathProtProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing is sent unless the entity is a Player.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(
					"ClearDrops death protection is currently "
							+ ((world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON))
									? "on. To disable it, run /cleardrops deathprotection off"
									: "off. To enable it, run /cleardrops deathprotection on")),
					false);
	}
}
