/*
 * Command-line driver and shared helpers: it loads the client entrypoint named in fabric.mod.json
 * and runs it, prints the cache world name with no replay open, then opens each argument as a
 * replay and prints the name ReplayCompat gives. The tests reuse loadClientEntrypoint and
 * readJson.
 */
package dev.melbenor.bobbyreplayfix;

import java.io.File;
import java.io.InputStreamReader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.replaymod.replay.ReplayModReplay;

import net.fabricmc.api.ClientModInitializer;

/** Пример за хост (Fabric и ReplayMod): имя кэш-мира Bobby для реплеев из аргументов. */
public class Example {

	public static void main(String[] args) throws Exception {
		loadClientEntrypoint().onInitializeClient();
		ReplayModReplay replayMod = new ReplayModReplay();
		System.out.println("Без реплея: " + ReplayCompat.getWorldOrServerName());
		for (String path : args) {
			replayMod.startReplay(new File(path));
			System.out.println(path + ": " + ReplayCompat.getWorldOrServerName());
		}
	}

	static ClientModInitializer loadClientEntrypoint() throws Exception {
		String name = readJson("fabric.mod.json").getAsJsonObject("entrypoints").get("client").getAsString();
		// The entrypoint class must have a no-argument constructor reachable by reflection.
		return (ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance();
	}

	static JsonObject readJson(String resource) throws Exception {
		// Read from the classpath root; a missing resource makes getResourceAsStream return null
		// and the reader constructor throw.
		try (InputStreamReader reader = new InputStreamReader(Example.class.getResourceAsStream("/" + resource), "UTF-8")) {
			return new Gson().fromJson(reader, JsonObject.class);
		}
	}
}
