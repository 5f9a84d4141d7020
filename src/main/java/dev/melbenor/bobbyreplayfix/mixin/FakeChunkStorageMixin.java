package dev.melbenor.bobbyreplayfix.mixin;

import de.johni0702.minecraft.bobby.FakeChunkStorage;

import dev.melbenor.bobbyreplayfix.ReplayCompat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Во время реплея чанки не сохраняются, чтобы кэш с оригинальными чанками
 * не затёрся данными из реплея.
 */
@Mixin(value = FakeChunkStorage.class, remap = false)
public abstract class FakeChunkStorageMixin {

	@Inject(method = "save", at = @At("HEAD"), cancellable = true)
	private void bobbyReplayFix$noSavesDuringReplay(ChunkPos pos, CompoundTag chunk, CallbackInfo ci) {
		// Cancelling at HEAD drops the whole save, so chunks streamed from the replay never reach
		// the cache on disk.
		if (ReplayCompat.isInReplay()) {
			ci.cancel();
		}
	}
}
