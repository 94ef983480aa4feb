/*
 * Clears items on demand, whether or not the timer is running. Both branches kill every item
 * entity through a server command and broadcast a notice. Only when clearDropsOn is true does it
 * also reload clearCountdown to the full interval, so the automatic timer starts over from this
 * manual clear.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Manually clears dropped items; restarts the countdown if the timer is running
 */
public class ClearProcedure {

	public static void execute(LevelAccessor world) {
		double timeSeconds = 0;
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			// Uses the same 30..3600 clamp as the tick handler, so the reloaded counter and the
			// announced next-clear time match the automatic path.
			timeSeconds = Math.max(
					Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(0, 0, 0), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(),
						null).m_81324_(), "kill @e[type=item]");
			}
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_()
							.m_240416_(Component
									.m_237113_(
											"\u00A74ClearDrops: Sucessfully cleared dropped items. This was done manually. Next clear in "
													+ ((timeSeconds % 60 == 0)
															? Math.round(timeSeconds / 60)
															: Math.round(timeSeconds))
													+ ((timeSeconds % 60 == 0) ? " minute(s)." : " seconds.")),
									false);
			}
			// Reloading the counter restarts the countdown: with a 600-second interval, the next
			// automatic clear comes 12000 ticks after this one rather than on the old schedule.
			CleardropsModVariables.MapVariables.get(world).clearCountdown = timeSeconds * 20;
			CleardropsModVariables.MapVariables.get(world).syncData(world);
		} else {
			// With the timer off, the counter is left untouched and the message gives no
			// next-clear time.
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(0, 0, 0), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(),
						null).m_81324_(), "kill @e[type=item]");
			}
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_()
							.m_240416_(Component.m_237113_(
									"\u00A74ClearDrops: Sucessfully cleared dropped items. This was done manually."),
									false);
			}
		}
	}
}
