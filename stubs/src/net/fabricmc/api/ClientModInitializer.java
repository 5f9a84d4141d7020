// Заглушка Fabric Loader (хост): точка входа клиентского мода.
package net.fabricmc.api;

public interface ClientModInitializer {

	void onInitializeClient();
}
