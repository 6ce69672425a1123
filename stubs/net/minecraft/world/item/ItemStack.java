// 替身:Minecraft 的物品堆:物品、数量、附魔
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

public record ItemStack(Item getItem, int getCount, Map<ResourceKey<Enchantment>, Integer> getEnchantments) {
    public ItemStack(Item item) { this(item, 1, new HashMap<>()); }
    public ItemStack(Block block, int count) { this(block.asItem(), count, new HashMap<>()); }
    public void enchant(ResourceKey<Enchantment> enchantment, int level) { getEnchantments.put(enchantment, level); }
    /**
     * Appends the enchantment map, unlike Minecraft's count-and-item text.
     */
    public String toString() { return getCount + " " + getItem.id() + " " + getEnchantments; }
}
