// Заглушка Bobby: кэш-миры сервера (цели WorldsMixin).
package de.johni0702.minecraft.bobby;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class Worlds {

	public void startNewWorld() {
	}

	public void observeChunk(Level mcWorld, ChunkPos chunkPos, long fingerprint) {
	}
}
