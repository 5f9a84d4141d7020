// Заглушка ReplayStudio: метаданные реплея (поля metaData.json).
package com.replaymod.replaystudio.replay;

public class ReplayMetaData {

	private String serverName;
	private boolean singleplayer;

	public String getServerName() {
		return serverName;
	}

	public boolean isSingleplayer() {
		return singleplayer;
	}
}
