// Заглушка ReplayMod: открытый реплей.
package com.replaymod.replay;

import com.replaymod.replaystudio.replay.ReplayFile;

public record ReplayHandler(ReplayFile replayFile) {

	public ReplayFile getReplayFile() {
		return replayFile;
	}
}
