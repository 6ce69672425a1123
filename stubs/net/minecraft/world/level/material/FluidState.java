// 替身:Minecraft 的流体状态
package net.minecraft.world.level.material;

public record FluidState(Fluids type, boolean isSource) {
    public static final FluidState EMPTY = new FluidState(Fluids.EMPTY, false);

    public boolean is(Fluids fluid) { return type == fluid; }
}
