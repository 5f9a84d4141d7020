package dev.melbenor.bobbyreplayfix;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bobby Replay Fix — клиент-сайд мод поверх Bobby (Fabric).
 *
 * Пока активен реплей (ReplayMod), кэш-мир Bobby называется именем сервера
 * из метаданных реплея, а сохранения чанков в такой момент блокируются.
 */
public class BobbyReplayFix implements ClientModInitializer {

	/**
	 * Shared logger; ReplayCompat reports metadata read failures through it, so this name tags
	 * those messages too.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("bobby-replay-fix");

	@Override
	public void onInitializeClient() {
		LOGGER.info("Bobby Replay Fix активирован — при просмотре реплея Bobby будет подгружать чанки из кэша сервера.");
	}
}
