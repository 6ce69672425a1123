// 替身:Minecraft 的附魔
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
