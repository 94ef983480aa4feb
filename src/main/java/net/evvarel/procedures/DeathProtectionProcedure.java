package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives a player who died at least 5 minutes to find their items while death protection is on
 */
@Mod.EventBusSubscriber
public class DeathProtectionProcedure {
	/**
	 * Runs for every living entity's death; execute keeps only players.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		execute(event.getEntity().f_19853_, event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Only a player's death counts, and only while the death protection rule is on.
		if (!(entity instanceof Player
				&& world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON)))
			return;
		// 5 minutes = 6000 ticks; the countdown is never lowered
		if (CleardropsModVariables.MapVariables.get(world).clearCountdown < 6000) {
			// This runs whether or not ClearDrops is on.
			CleardropsModVariables.MapVariables.get(world).clearCountdown = 6000;
			CleardropsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
