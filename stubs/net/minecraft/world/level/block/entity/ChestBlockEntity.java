// 替身:Minecraft 的箱子方块实体,27 格
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    /**
     * Unset slots give null, not ItemStack.EMPTY as in Minecraft.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
}
