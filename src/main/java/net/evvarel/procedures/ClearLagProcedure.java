/*
 * Drives the automatic item clear once per level tick, in the END phase. The clearCountdown map
 * variable serves as a tick counter shared with the command procedures. While clearDropsOn is
 * true, each tick either clears all item entities and reloads the counter, or sends warnings at
 * fixed counter values and counts down by one, syncing after each change.
 */
package net.evvarel.procedures;

import javax.annotation.Nullable;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class ClearLagProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	/**
	 * Public entry point with no event, for callers other than the tick subscriber.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double timeSeconds = 0;
		// Only the level whose dimension key equals Level.f_46428_ runs the timer, and only while
		// the rule is on. Other levels never clear or decrement the counter.
		if (!((world instanceof Level _lvl0 ? _lvl0.m_46472_() : Level.f_46428_) == Level.f_46428_
				&& world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)))
			return;
		// Clamps the rule to 30..3600 seconds: a rule of 10 gives 30, 5000 gives 3600, and 600
		// stays 600.
		timeSeconds = Math.max(
				Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
		if (CleardropsModVariables.MapVariables.get(world).clearCountdown <= 0) {
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(0, 0, 0), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
						_level.m_7654_(), null).m_81324_(), "kill @e[type=item]");
			}
			// Whole minutes print as minutes and anything else as seconds: 600 gives "Next clear
			// in 10 minute(s).", while 90 gives "90 seconds."
			if (!world.m_5776_()) {
				MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
				if (_mcserv != null)
					_mcserv.m_6846_()
							.m_240416_(Component.m_237113_(
									"\u00A74ClearDrops: Sucessfully cleared dropped items. Next clear in "
											+ ((timeSeconds % 60 == 0)
													? Math.round(timeSeconds / 60)
													: Math.round(timeSeconds))
											+ ((timeSeconds % 60 == 0) ? " minute(s)." : " seconds.")),
									false);
			}
			// Reloads the counter in ticks at 20 per second, so 600 seconds becomes 12000.
			CleardropsModVariables.MapVariables.get(world).clearCountdown = timeSeconds * 20;
			CleardropsModVariables.MapVariables.get(world).syncData(world);
		} else {
			// At 20 ticks per second, 200 remaining is the 10-second mark. The counter drops by
			// exactly one per tick, so the equality test meets that value.
			if (CleardropsModVariables.MapVariables.get(world).clearCountdown == 200) {
				if (!world.m_5776_()) {
					MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
					if (_mcserv != null)
						_mcserv.m_6846_().m_240416_(
								Component.m_237113_("\u00A74ClearDrops: 10 Seconds until clearing all dropped items."),
								false);
				}
			} else {
				if (CleardropsModVariables.MapVariables.get(world).clearCountdown == 1200) {
					// hour = 72000
					// minute = 1200
					if (timeSeconds >= 70) {
						if (!world.m_5776_()) {
							MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
							if (_mcserv != null)
								_mcserv.m_6846_().m_240416_(
										Component.m_237113_(
												"\u00A74ClearDrops: 1 minute until clearning all dropped items."),
										false);
						}
					}
				}
			}
			CleardropsModVariables.MapVariables.get(world).clearCountdown = CleardropsModVariables.MapVariables
					.get(world).clearCountdown - 1;
			CleardropsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
