// Stand-in (stubs/) for Minecraft's SavedData: data saved with the world when it is marked dirty.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	public void m_77762_() {
		dirty = true;
	}

	/** Whether the data is to be saved; the stand-in keeps the world in memory and saves nothing. */
	public boolean isDirty() {
		return dirty;
	}

	public abstract CompoundTag m_7176_(CompoundTag tag);
}
