/*
 * Runs the mod end to end on the stub server: each test starts a new MinecraftServer, which loads
 * the mod and registers its commands, and adds a permission-4 player whose chat goes into one
 * list. Tests then type commands, tick, and check the replies, the game rules, the saved countdown
 * and the item entities. Countdowns are in ticks, 20 per second.
 */
package net.evvarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables.MapVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

/** Each job as an op player runs it on the stand-in server, started as Main starts it. */
class ClearDropsTest {
	private MinecraftServer server;
	private Player op;
	/**
	 * Every line the op player is told, in order; type empties it first, and the timer tests empty
	 * it by hand before ticking.
	 */
	private final List<String> chat = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		// A fresh server per test gives a fresh overworld with its own data storage, so no
		// countdown carries over.
		server = new MinecraftServer();
		// Level 4 meets the cleardrops requirement that refuses the level-2 guest in
		// aPlayerBelowLevelThreeCannotRunIt.
		op = server.addPlayer(4);
		op.chat = chat::add;
	}

	/** What the op player reads after typing the line. */
	private String type(String line) {
		// Emptying first leaves only this command's replies; two replies come back joined by a
		// newline, as when set also resets the timer.
		chat.clear();
		server.type(op, line);
		return String.join("\n", chat);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	private GameRules rules() {
		return server.m_129783_().m_46469_();
	}

	private double countdown() {
		return MapVariables.get(server.m_129783_()).clearCountdown;
	}

	private long items() {
		return server.m_129783_().entities.stream().filter(e -> e.type.equals("item")).count();
	}

	@Test
	void statusTellsWhetherItRuns() {
		assertEquals("ClearDrops is currently off. To enable it, run /cleardrops start", type("/cleardrops"));
		type("/cleardrops start");
		assertEquals("ClearDrops is currently running. To disable it, run /cleardrops stop", type("/cleardrops"));
	}

	@Test
	void startTurnsOnAndStartsTheCountdownAndStopTurnsOff() {
		assertEquals("ClearDrops is now on. Timer started for 600 seconds.", type("/cleardrops start"));
		assertTrue(rules().m_46207_(CleardropsModGameRules.CLEARDROPSON));
		assertEquals(12000, countdown());
		assertEquals("ClearDrops is now off. Your settings are still stored.", type("/cleardrops stop"));
		assertFalse(rules().m_46207_(CleardropsModGameRules.CLEARDROPSON));
	}

	@Test
	void setChangesTheTimeAndResetsWhenOnAndRefusesOutOfRange() {
		assertEquals("Set ClearDrops timer to 45 seconds. §cNote: ClearDrops is currently off. Use /cleardrops start to turn it on.",
				type("/cleardrops set 45"));
		// While off, set changes only the rule and leaves the countdown at 0.
		assertEquals(0, countdown());
		type("/cleardrops start");
		assertEquals("Set ClearDrops timer to 50 seconds.\nClearDrops timer reset to 50 seconds.", type("/cleardrops set 50"));
		assertEquals(1000, countdown());
		// 10 is under the argument's minimum of 30, so the line is refused before it runs and the
		// rule keeps 50.
		assertEquals("Double must not be less than 30.0, found 10.0", type("/cleardrops set 10"));
		assertEquals(50, rules().m_46215_(CleardropsModGameRules.CLEARDROPSTIME));
	}

	@Test
	void resetRestartsTheCountdownOnlyWhenOn() {
		assertTrue(type("/cleardrops reset").startsWith("§cError: ClearDrops must be on to reset the timer."));
		type("/cleardrops start");
		// 100 ticks take the countdown below 12000, so the reset has something to restore.
		tick(100);
		assertEquals("ClearDrops timer reset to 10 minute(s).", type("/cleardrops reset"));
		assertEquals(12000, countdown());
	}

	@Test
	void getTellsHowFarTheTimerIs() {
		assertEquals("ClearDrops timer is currently not running. To turn it on, use /cleardrops start", type("/cleardrops get"));
		type("/cleardrops start");
		tick(20);
		// 20 ticks take 12000 down to 11980, and 11980 / 20 = 599 seconds.
		assertEquals("Current ClearDrops timer is at 599 seconds out of 10 minute(s).", type("/cleardrops get"));
	}

	@Test
	void clearRemovesTheItemsNowAndRestartsTheCountdownWhenOn() {
		type("/summon item");
		type("/summon minecraft:item");
		// Clearing works while off too; only when on does the reply add the next clear.
		assertEquals("§4ClearDrops: Sucessfully cleared dropped items. This was done manually.", type("/cleardrops clear"));
		assertEquals(0, items());
		type("/cleardrops start");
		type("/summon item");
		tick(100);
		assertEquals("§4ClearDrops: Sucessfully cleared dropped items. This was done manually. Next clear in 10 minute(s).",
				type("/cleardrops clear"));
		assertEquals(0, items());
		assertEquals(12000, countdown());
	}

	@Test
	void deathProtectionTellsAndSetsItsRule() {
		assertEquals("ClearDrops death protection is currently off. To enable it, run /cleardrops deathprotection on",
				type("/cleardrops deathprotection"));
		assertTrue(type("/cleardrops deathprotection on").startsWith("ClearDrops death protection is now on."));
		assertTrue(rules().m_46207_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON));
		assertTrue(type("/cleardrops deathprotection off").startsWith("ClearDrops death protection is now off."));
		assertFalse(rules().m_46207_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON));
	}

	@Test
	void deathProtectionGivesAPlayerWhoDiedFiveMinutes() {
		type("/cleardrops set 30");
		type("/cleardrops start");
		// 30 seconds is 600 ticks; with protection off, a death leaves it at 600.
		type("/kill @s");
		assertEquals(600, countdown());
		type("/cleardrops deathprotection on");
		type("/kill @s");
		// With protection on, the death lifts 600 to 6000 ticks, shown as 300 seconds next to the
		// 30-second setting.
		assertEquals("Current ClearDrops timer is at 300 seconds out of 30 seconds.", type("/cleardrops get"));
	}

	@Test
	void deathProtectionNeverLowersTheCountdown() {
		type("/cleardrops start");
		type("/cleardrops deathprotection on");
		type("/kill @s");
		assertEquals(12000, countdown());
	}

	@Test
	void theTimerWarnsThenClearsAndStartsAgain() {
		type("/cleardrops set 70");
		type("/cleardrops start");
		type("/summon item");
		chat.clear();
		// 70 seconds is 1400 ticks: after 1400 ticks both warnings are out but the item is still
		// there.
		tick(1400);
		assertEquals(List.of("§4ClearDrops: 1 minute until clearning all dropped items.",
				"§4ClearDrops: 10 Seconds until clearing all dropped items."), chat);
		assertEquals(1, items());
		// The next tick clears it and starts the countdown again at 1400.
		tick(1);
		assertEquals("§4ClearDrops: Sucessfully cleared dropped items. Next clear in 70 seconds.", chat.get(2));
		assertEquals(0, items());
		assertEquals(1400, countdown());
	}

	@Test
	void aPlayerBelowLevelThreeCannotRunIt() {
		Player guest = server.addPlayer(2);
		guest.chat = chat::add;
		server.type(guest, "/cleardrops start");
		// The guest fails the requirement, so the dispatcher finds no node it may use and gives
		// the generic error.
		assertEquals(List.of("Unknown or incomplete command"), chat);
		assertFalse(rules().m_46207_(CleardropsModGameRules.CLEARDROPSON));
	}

	@Test
	void aTimeRuleOutsideThirtyTo3600SecondsIsClamped() {
		// Puts 5000 in the time rule directly, past what set allows; start clamps it to 3600
		// seconds, 72000 ticks, and reset below clamps 5 up to 30.
		rules().m_46170_(CleardropsModGameRules.CLEARDROPSTIME).m_151489_(5000, server);
		assertEquals("ClearDrops is now on. Timer started for 3600 seconds.", type("/cleardrops start"));
		assertEquals(72000, countdown());
		rules().m_46170_(CleardropsModGameRules.CLEARDROPSTIME).m_151489_(5, server);
		assertEquals("ClearDrops timer reset to 30 seconds.", type("/cleardrops reset"));
		assertEquals(600, countdown());
	}

	@Test
	void theOneMinuteWarningNeedsSeventySecondsOrMore() {
		type("/cleardrops set 69");
		type("/cleardrops start");
		chat.clear();
		// 69 seconds is 1380 ticks; over all of them only the ten-second warning arrives.
		tick(1380);
		assertEquals(List.of("§4ClearDrops: 10 Seconds until clearing all dropped items."), chat);
	}

	@Test
	void theCountdownIsKeptWithTheWorld() {
		MapVariables variables = MapVariables.get(server.m_129783_());
		type("/cleardrops start");
		// get hands back the one stored instance, so the earlier reference sees what start wrote.
		assertSame(variables, MapVariables.get(server.m_129783_()));
		assertTrue(variables.isDirty());
		// A save to a tag and a load from it keep the 12000.
		assertEquals(12000, MapVariables.load(variables.m_7176_(new CompoundTag())).clearCountdown);
	}
}
