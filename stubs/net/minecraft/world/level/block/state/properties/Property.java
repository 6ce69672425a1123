// 替身:Minecraft 的方块状态属性
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
