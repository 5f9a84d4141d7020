// Заглушка Bobby: хранилище чанков кэш-мира (цель FakeChunkStorageMixin).
package de.johni0702.minecraft.bobby;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;

public class FakeChunkStorage {

	public void save(ChunkPos pos, CompoundTag chunk) {
	}
}
