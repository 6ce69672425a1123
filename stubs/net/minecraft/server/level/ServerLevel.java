// 替身:Minecraft 的服务端世界,未放方块处为空气
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel implements WorldGenLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, ChestBlockEntity> chests = new HashMap<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider(Map.of(
            Registries.ENCHANTMENT, new HolderLookup.RegistryLookup<>(Set.copyOf(Enchantments.ALL))));

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public Object getBlockEntity(BlockPos pos) { return chests.get(pos); }
    public ServerLevel getLevel() { return this; }
    public HolderLookup.Provider registryAccess() { return registries; }

    // 放箱子即有箱子实体
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the result is always true, unlike Minecraft.
        blocks.put(pos, state);
        if (state.getBlock() instanceof ChestBlock) chests.put(pos, new ChestBlockEntity());
        else chests.remove(pos);
        return true;
    }

    // 最高的挡路方块之上一格,流体不算
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored here.
        return blocks.entrySet().stream().filter(e -> e.getKey().getX() == x && e.getKey().getZ() == z && e.getValue().blocksMotion())
                .mapToInt(e -> e.getKey().getY() + 1).max().orElse(-64);
    }
}
