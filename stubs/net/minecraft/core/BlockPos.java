// 替身:Minecraft 的方块坐标(不可变)
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
    /**
     * Empty if a exceeds b on an axis; Minecraft sorts the corners first.
     */
    public static List<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = a.getX; x <= b.getX; x++)
            for (int y = a.getY; y <= b.getY; y++)
                for (int z = a.getZ; z <= b.getZ; z++) all.add(new BlockPos(x, y, z));
        return all;
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public BlockPos relative(Direction d) { return offset(d.dx, d.dy, d.dz); }
    public BlockPos immutable() { return this; }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return below(1); }
    public BlockPos below(int n) { return offset(0, -n, 0); }
    public int distManhattan(BlockPos o) { return Math.abs(getX - o.getX) + Math.abs(getY - o.getY) + Math.abs(getZ - o.getZ); }
}
