// 替身:Minecraft 的方块状态
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block getBlock, Direction facing, FluidState getFluidState) {
    public boolean isAir() { return getBlock.getDescriptionId().equals("block.minecraft.air"); }
    public boolean blocksMotion() { return getBlock.isSolid(); }
    public boolean is(TagKey<Block> tag) { return getBlock.isIn(tag.location().toString()); }
    /**
     * Ignores the property argument; true whenever facing is set.
     */
    public boolean hasProperty(Property<Direction> property) { return facing != null; }
    /**
     * Sets facing whatever property is given.
     */
    public BlockState setValue(Property<Direction> property, Direction value) { return new BlockState(getBlock, value, getFluidState); }

    // 有朝向的只有箱子:挡路,但顶面不完整
    public boolean isFaceSturdy(WorldGenLevel level, BlockPos pos, Direction face) { return getBlock.isSolid() && facing == null; }
}
