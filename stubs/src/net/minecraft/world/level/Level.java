// Заглушка Minecraft (хост): мир.
package net.minecraft.world.level;

public class Level {
}
