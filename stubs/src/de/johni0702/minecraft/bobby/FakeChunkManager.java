// Заглушка Bobby: имя кэш-мира — адрес сервера, ':' заменяется на '_'.
package de.johni0702.minecraft.bobby;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class FakeChunkManager {

	public static String getCurrentWorldOrServerName(ClientPacketListener networkHandler) {
		return networkHandler.serverAddress().replace(':', '_');
	}
}
