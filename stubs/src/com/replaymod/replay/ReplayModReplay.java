// Заглушка ReplayMod: модуль просмотра реплеев.
package com.replaymod.replay;

import java.io.File;

import com.replaymod.replaystudio.replay.ReplayFile;

public class ReplayModReplay {

	public static ReplayModReplay instance;

	private ReplayHandler replayHandler;

	public ReplayModReplay() {
		instance = this;
	}

	public ReplayHandler getReplayHandler() {
		return replayHandler;
	}

	public void startReplay(File file) {
		replayHandler = new ReplayHandler(new ReplayFile(file));
	}
}
