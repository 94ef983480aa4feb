/*
 * Holds the clear countdown as saved data in the overworld's data storage. On a ServerLevel, get
 * asks that storage for the entry named DATA_NAME, passing load to rebuild it from a tag and the
 * constructor for when there is none, and m_7176_ writes the one double back. Callers change
 * clearCountdown and then call syncData.
 */
package net.evvarel.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class CleardropsModVariables {
	/**
	 * Variables kept with the world, in the overworld's data storage
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cleardrops_mapvars";
		private static final MapVariables clientSide = new MapVariables();
		// Countdown to the next clear, in ticks
		public double clearCountdown = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.clearCountdown = tag.m_128459_("clearCountdown");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128347_("clearCountdown", clearCountdown);
			return tag;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level)
				return _level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new,
						DATA_NAME);
			// Off a ServerLevel, every caller shares this one instance, which no storage saves.
			return clientSide;
		}
	}
}
