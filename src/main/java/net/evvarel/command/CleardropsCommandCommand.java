/*
 * Registers the /cleardrops command tree when Forge fires the command registration event. Each
 * subcommand is routed to a procedure class that reads or changes the ClearDrops game rules or the
 * clear countdown. Every handler first resolves the same two values, the source's level and its
 * entity, then calls its procedure and returns 0.
 */
package net.evvarel.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.evvarel.procedures.ClearProcedure;
import net.evvarel.procedures.DisableDeathProtProcedure;
import net.evvarel.procedures.EnableDeathProtProcedure;
import net.evvarel.procedures.GetClearDropsProcedure;
import net.evvarel.procedures.GetDeathProtProcedure;
import net.evvarel.procedures.GetTimerProcedure;
import net.evvarel.procedures.ResetProcedure;
import net.evvarel.procedures.SetProcedure;
import net.evvarel.procedures.StartProcedure;
import net.evvarel.procedures.StopProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CleardropsCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// A single requires predicate, s.m_6761_(3), sits on the root literal, so it gates every
		// subcommand beneath it. The root has the literals set, start, stop, reset, clear, get and
		// deathprotection, and deathprotection has on and off children.
		event.getDispatcher()
				.register(Commands.m_82127_("cleardrops").requires(s -> s.m_6761_(3))
						.then(Commands.m_82127_("set")
								.then(Commands
										.m_82129_("seconds", DoubleArgumentType.doubleArg(30, 3600))
										.executes(arguments -> {
											// The parser bounds the seconds argument to 30 through
											// 3600. This is the same range the tick handler clamps
											// clearDropsTime to, so Brigadier rejects out-of-range
											// input before SetProcedure runs.
											ServerLevel world = arguments.getSource().m_81372_();
											Entity entity = arguments.getSource().m_81373_();
											// When the source has no entity, a Forge fake player
											// for this level stands in, so procedures that return
											// early on a null entity still act. The same fallback
											// repeats in every handler below.
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											SetProcedure.execute(world, arguments, entity);
											// Each handler returns 0 whatever the procedure did.
											return 0;
										})))
						.then(Commands.m_82127_("start").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							StartProcedure.execute(world, entity);
							return 0;
						}))
						.then(Commands.m_82127_("stop").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							StopProcedure.execute(world, entity);
							return 0;
						}))
						.then(Commands.m_82127_("reset").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							ResetProcedure.execute(world, entity);
							return 0;
						}))
						.then(Commands.m_82127_("clear").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							ClearProcedure.execute(world);
							return 0;
						}))
						.then(Commands.m_82127_("get").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							GetTimerProcedure.execute(world, entity);
							return 0;
						}))
						.then(Commands.m_82127_("deathprotection").then(Commands.m_82127_("on").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							EnableDeathProtProcedure.execute(world, entity);
							return 0;
						})).then(Commands.m_82127_("off").executes(arguments -> {
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							DisableDeathProtProcedure.execute(world, entity);
							return 0;
						})).executes(arguments -> {
							// This executes is on the deathprotection literal itself, so
							// /cleardrops deathprotection with neither on nor off reports the
							// current state.
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							GetDeathProtProcedure.execute(world, entity);
							return 0;
						}))
						.executes(arguments -> {
							// This is the root's own executes: plain /cleardrops reports whether
							// the timer rule is on.
							ServerLevel world = arguments.getSource().m_81372_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							GetClearDropsProcedure.execute(world, entity);
							return 0;
						}));
	}
}
