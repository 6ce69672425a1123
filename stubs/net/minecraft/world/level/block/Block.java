// 替身:Minecraft 的方块
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final ResourceLocation id;
    private final boolean solid;
    private final FluidState fluid;
    private final Set<String> tags;

    public Block(ResourceLocation id, boolean solid, String... tags) {
        this(id, solid, FluidState.EMPTY, tags);
    }

    Block(ResourceLocation id, boolean solid, FluidState fluid, String... tags) {
        this.id = id;
        this.solid = solid;
        this.fluid = fluid;
        this.tags = Set.of(tags);
    }

    /**
     * Makes a new state on each call; Minecraft returns one shared instance.
     */
    public BlockState defaultBlockState() { return new BlockState(this, null, fluid); }
    public String getDescriptionId() { return "block." + id.namespace() + "." + id.path(); }
    public boolean isSolid() { return solid; }
    public boolean isIn(String tag) { return tags.contains(tag); }
    public Item asItem() { return new Item(id); }
}
