package dev.melbenor.bobbyreplayfix.mixin;

import de.johni0702.minecraft.bobby.Worlds;

import dev.melbenor.bobbyreplayfix.ReplayCompat;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Во время реплея Bobby не переходит на новый мир (startNewWorld) и не
 * учитывает отпечатки чанков (observeChunk).
 */
@Mixin(value = Worlds.class, remap = false)
public abstract class WorldsMixin {

	@Inject(method = "startNewWorld", at = @At("HEAD"), cancellable = true)
	private void bobbyReplayFix$keepCurrentWorld(CallbackInfo ci) {
		// Checked on every call, so once the replay handler is gone, Bobby switches worlds
		// normally again.
		if (ReplayCompat.isInReplay()) {
			// Остаёмся в текущем кэш-мире Bobby (остальное — через FakeChunkManagerMixin).
			ci.cancel();
		}
	}

	@Inject(method = "observeChunk", at = @At("HEAD"), cancellable = true)
	private void bobbyReplayFix$noFingerprintsDuringReplay(Level mcWorld, ChunkPos chunkPos, long fingerprint, CallbackInfo ci) {
		// Every chunk observed while a replay is open is ignored; observation resumes on the first
		// call after it closes.
		if (ReplayCompat.isInReplay()) {
			ci.cancel();
		}
	}
}
