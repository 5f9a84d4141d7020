/*
 * Checks the mod's wiring and its replay behaviour against the stub ReplayMod, Bobby and Minecraft
 * classes. Each test writes tiny replay zips into a temporary folder and hands them to one
 * ReplayModReplay, whose constructor makes it the static instance that ReplayCompat reads. Mixin
 * handlers are called by reflection through inject, so a test can compare cancellation or the
 * return value before and after a replay starts.
 */
package dev.melbenor.bobbyreplayfix;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.google.gson.JsonObject;
import com.replaymod.replay.ReplayModReplay;

import dev.melbenor.bobbyreplayfix.mixin.FakeChunkManagerMixin;
import dev.melbenor.bobbyreplayfix.mixin.FakeChunkStorageMixin;
import dev.melbenor.bobbyreplayfix.mixin.WorldsMixin;

public class BobbyReplayFixTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit builds a new test object for each test, so every test gets a fresh module, set as the
	 * static instance, with no replay open until startReplay runs.
	 */
	private final ReplayModReplay replayMod = new ReplayModReplay();

	@Test
	public void modLoads() throws Exception {
		assertTrue(Example.loadClientEntrypoint() instanceof BobbyReplayFix);
		JsonObject config = Example.readJson(Example.readJson("fabric.mod.json").get("mixins").getAsString());
		assertEquals(FakeChunkManagerMixin.class.getPackageName(), config.get("package").getAsString());
		// Compared as serialized JSON, so the client list must hold exactly these three names in
		// this order.
		assertEquals("[\"FakeChunkManagerMixin\",\"FakeChunkStorageMixin\",\"WorldsMixin\"]", config.get("client").toString());
	}

	@Test
	public void cacheWorldNamedAfterReplayServer() throws Exception {
		// inject searches getSuperclass(), so the mixin is wrapped in an anonymous subclass whose
		// superclass is the mixin itself.
		Object mixin = new FakeChunkManagerMixin() {};
		assertFalse(inject(mixin, "useReplayMetaData").isCancelled());
		startReplay("{\"serverName\":\"mc.example.org:25565\"}");
		// The port separator ':' comes back as '_', so mc.example.org:25565 gives
		// mc.example.org_25565.
		assertEquals("mc.example.org_25565", inject(mixin, "useReplayMetaData").getReturnValue());
	}

	@Test
	public void cacheWorldNameRules() throws Exception {
		assertEquals("realms", startReplay("{\"serverName\":\"A Realms Server\"}"));
		// A singleplayer replay keeps its world name as is, colon included.
		assertEquals("World: 2", startReplay("{\"serverName\":\"World: 2\",\"singleplayer\":true}"));
		assertEquals("unknown", startReplay("{\"serverName\":\"\"}"));
		assertEquals("unknown", startReplay(null));
		// An empty file, not a zip, still gives unknown.
		replayMod.startReplay(folder.newFile());
		assertEquals("unknown", ReplayCompat.getWorldOrServerName());
		// With the static instance cleared, the name is null and isInReplay is false.
		ReplayModReplay.instance = null;
		assertNull(ReplayCompat.getWorldOrServerName());
		assertFalse(ReplayCompat.isInReplay());
	}

	@Test
	public void noChunkSavesDuringReplay() throws Exception {
		Object mixin = new FakeChunkStorageMixin() {};
		assertFalse(inject(mixin, "noSavesDuringReplay").isCancelled());
		startReplay("{}");
		assertTrue(inject(mixin, "noSavesDuringReplay").isCancelled());
	}

	@Test
	public void noNewWorldOrFingerprintsDuringReplay() throws Exception {
		Object mixin = new WorldsMixin() {};
		// The three target arguments match observeChunk(Level, ChunkPos, long); the callback fills
		// the last parameter slot.
		assertFalse(inject(mixin, "keepCurrentWorld").isCancelled() || inject(mixin, "noFingerprintsDuringReplay", null, null, 0L).isCancelled());
		startReplay("{}");
		assertTrue(inject(mixin, "keepCurrentWorld").isCancelled() && inject(mixin, "noFingerprintsDuringReplay", null, null, 0L).isCancelled());
	}

	/** Реплей с таким metaData.json (null — без него): имя кэш-мира. */
	private String startReplay(String metaData) throws Exception {
		File file = folder.newFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			// With no metadata, the zip gets only a recording entry holding the text null, so
			// getMetaData finds no metaData.json.
			zip.putNextEntry(new ZipEntry(metaData == null ? "recording.tmcpr" : "metaData.json"));
			zip.write(String.valueOf(metaData).getBytes());
		}
		replayMod.startReplay(file);
		return ReplayCompat.getWorldOrServerName();
	}

	/** Обработчик bobbyReplayFix$handler, как при инъекции в HEAD (прочие аргументы — null). */
	private static CallbackInfoReturnable<String> inject(Object mixin, String handler, Object... targetArgs) throws Exception {
		// Cancellable, so a handler may cancel it or set a return value, which in Mixin also
		// cancels.
		CallbackInfoReturnable<String> callback = new CallbackInfoReturnable<>(handler, true);
		for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
			if (method.getName().equals("bobbyReplayFix$" + handler)) {
				// Pads the target arguments with nulls up to the handler's arity; for a
				// four-parameter handler, [null, null, 0L] becomes [null, null, 0L, callback].
				Object[] args = Arrays.copyOf(targetArgs, method.getParameterCount());
				args[args.length - 1] = callback;
				// Lets invoke reach handlers that are not public.
				method.setAccessible(true);
				method.invoke(mixin, args);
			}
		}
		return callback;
	}
}
