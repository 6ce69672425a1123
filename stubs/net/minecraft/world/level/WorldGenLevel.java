// 替身:Minecraft 的世界生成用世界
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel {
    int getHeight(Heightmap.Types type, int x, int z);
    BlockState getBlockState(BlockPos pos);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    /**
     * Returns Object where Minecraft returns a BlockEntity.
     */
    Object getBlockEntity(BlockPos pos);
    ServerLevel getLevel();
}
