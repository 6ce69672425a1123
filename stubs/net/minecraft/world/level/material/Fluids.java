// 替身:Minecraft 的流体种类
package net.minecraft.world.level.material;

public enum Fluids {
    EMPTY, WATER
}
