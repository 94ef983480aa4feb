package net.evvarel;

import net.minecraftforge.fml.common.Mod;

/**
 * ClearDrops: clears dropped items on a timer. Forge constructs this class; the commands, the game rules and
 * the tick are found through their @Mod.EventBusSubscriber classes.
 */
@Mod("cleardrops")
public class CleardropsMod {
}
