// 替身:Minecraft 的箱子方块,默认朝北
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");

    public ChestBlock(ResourceLocation id) { super(id, true); }
    public BlockState defaultBlockState() { return super.defaultBlockState().setValue(FACING, Direction.NORTH); }
}
