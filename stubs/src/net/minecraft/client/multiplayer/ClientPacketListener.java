// Заглушка Minecraft (хост): соединение клиента с сервером.
package net.minecraft.client.multiplayer;

public record ClientPacketListener(String serverAddress) {
}
