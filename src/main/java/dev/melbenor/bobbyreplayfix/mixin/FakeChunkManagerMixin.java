package dev.melbenor.bobbyreplayfix.mixin;

import de.johni0702.minecraft.bobby.FakeChunkManager;

import dev.melbenor.bobbyreplayfix.ReplayCompat;

import net.minecraft.client.multiplayer.ClientPacketListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * При открытом реплее имя кэш-мира = имя оригинального сервера из метаданных
 * реплея, так что все реплеи с одного сервера используют один кэш-мир.
 */
@Mixin(value = FakeChunkManager.class, remap = false)
public abstract class FakeChunkManagerMixin {

	@Inject(method = "getCurrentWorldOrServerName", at = @At("HEAD"), cancellable = true)
	private static void bobbyReplayFix$useReplayMetaData(ClientPacketListener networkHandler, CallbackInfoReturnable<String> cir) {
		String name = ReplayCompat.getWorldOrServerName();
		// Null means no replay, and the original method runs. Any other value replaces its result.
		// The handler is static because the target method is.
		if (name != null) {
			cir.setReturnValue(name);
		}
	}
}
