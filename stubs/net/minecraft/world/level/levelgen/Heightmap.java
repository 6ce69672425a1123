// 替身:Minecraft 的高度图类型
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        OCEAN_FLOOR
    }
}
