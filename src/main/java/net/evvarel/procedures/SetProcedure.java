/*
 * Stores the "seconds" command argument in the CLEARDROPSTIME rule and then reports to a player
 * caller. When CLEARDROPSON is true, it also runs ResetProcedure so the countdown restarts at the
 * new length. When it is false, only the stored length changes.
 */
package net.evvarel.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The int cast truncates, so 45.9 is stored as 45. No clamp is applied here.
		// ResetProcedure and StartProcedure clamp to 30..3600 when they read the rule, so a stored
		// 10 runs as 30 seconds.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(CleardropsModGameRules.CLEARDROPSTIME)
					.m_151489_((int) DoubleArgumentType.getDouble(arguments, "seconds"), _level.m_7654_());
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			// This confirmation is sent before ResetProcedure runs, so the player sees it followed
			// by Reset's own message.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Set ClearDrops timer to "
						+ Math.round(DoubleArgumentType.getDouble(arguments, "seconds")) + " seconds."), false);
			// Reset reads the rule written above, so that write has to come first.
			ResetProcedure.execute(world, entity);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						Component.m_237113_("Set ClearDrops timer to "
								+ Math.round(DoubleArgumentType.getDouble(arguments, "seconds"))
								+ " seconds. §cNote: ClearDrops is currently off. Use /cleardrops start to turn it on."),
						false);
		}
	}
}
