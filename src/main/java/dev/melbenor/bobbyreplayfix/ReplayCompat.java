package dev.melbenor.bobbyreplayfix;

import com.replaymod.replay.ReplayHandler;
import com.replaymod.replay.ReplayModReplay;
import com.replaymod.replaystudio.replay.ReplayMetaData;

import java.io.IOException;

/**
 * Общий доступ к состоянию реплея.
 */
public final class ReplayCompat {

	/**
	 * Compared with equals, so only this exact text maps to the single "realms" cache world.
	 */
	private static final String REALMS_MARKER = "A Realms Server";

	private ReplayCompat() {
	}

	/** Идёт ли сейчас просмотр реплея. */
	public static boolean isInReplay() {
		ReplayModReplay mod = ReplayModReplay.instance;
		// A replay counts as open only while ReplayMod is loaded and holds a handler; either being
		// null means normal play.
		return mod != null && mod.getReplayHandler() != null;
	}

	/**
	 * Вернуть имя, в которое Bobby должен складывать чанки текущего реплея:
	 * берётся из метаданных реплея, а не из имени самого реплея.
	 *
	 * Возвращает null, если сейчас не реплей — тогда трогать Bobby не нужно.
	 */
	public static String getWorldOrServerName() {
		ReplayModReplay mod = ReplayModReplay.instance;
		if (mod == null) {
			return null;
		}
		ReplayHandler handler = mod.getReplayHandler();
		if (handler == null) {
			return null;
		}

		try {
			ReplayMetaData meta = handler.getReplayFile().getMetaData();
			if (meta == null) {
				// Метаданных нет — безопасный фолбэк.
				return "unknown";
			}

			String serverName = meta.getServerName();
			if (serverName == null || serverName.isEmpty()) {
				return "unknown";
			}

			if (REALMS_MARKER.equals(serverName)) {
				return "realms";
			}
			if (meta.isSingleplayer()) {
				return serverName;
			}
			// Двоеточие (порт в адресе сервера) заменяется на '_'.
			return serverName.replace(':', '_');
		} catch (IOException e) {
			BobbyReplayFix.LOGGER.error("Не удалось прочитать метаданные реплея, кэш Bobby останется в 'unknown'", e);
			// Still non-null, so Bobby is redirected to the shared "unknown" world and not its own
			// name.
			return "unknown";
		}
	}
}
