// 替身:Minecraft 的注册表键
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class Registries {
    public static final ResourceKey<Feature<?>> FEATURE = new ResourceKey<>(ResourceLocation.withDefaultNamespace("worldgen/feature"));
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(ResourceLocation.withDefaultNamespace("enchantment"));

    private Registries() {
    }
}
