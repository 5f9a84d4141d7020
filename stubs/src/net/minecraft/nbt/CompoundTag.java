// Заглушка Minecraft (хост): NBT-данные чанка.
package net.minecraft.nbt;

public class CompoundTag {
}
