/*
 * Declares three MISC game rules that the procedures share as persistent settings: whether the
 * timer runs (default false), the clear interval in seconds (default 600), and death protection
 * (default false).
 */
package net.evvarel.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CleardropsModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> CLEARDROPSON = GameRules
			.m_46189_("clearDropsOn", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.IntegerValue> CLEARDROPSTIME = GameRules
			.m_46189_("clearDropsTime", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(600));
	public static final GameRules.Key<GameRules.BooleanValue> CLEARDROPSDEATHPROTECTIONON = GameRules
			.m_46189_("clearDropsDeathProtectionOn", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
}
