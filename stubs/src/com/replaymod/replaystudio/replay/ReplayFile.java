// Заглушка ReplayStudio: файл реплея .mcpr (zip), метаданные — из metaData.json.
package com.replaymod.replaystudio.replay;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.gson.Gson;

public record ReplayFile(File file) {

	public ReplayMetaData getMetaData() throws IOException {
		try (ZipFile zip = new ZipFile(file)) {
			ZipEntry entry = zip.getEntry("metaData.json");
			return entry == null ? null : new Gson().fromJson(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8), ReplayMetaData.class);
		}
	}
}
