// Stand-in (stubs/) for Forge's FakePlayer: a player that is no one, whose chat goes nowhere.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class FakePlayer extends Player {
	public FakePlayer(ServerLevel level) {
		super(level);
	}
}
