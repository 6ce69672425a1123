// 替身:Minecraft 的空地物配置
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public record NoneFeatureConfiguration() {
    /**
     * Has no encode or decode behaviour here.
     */
    public static final Codec<NoneFeatureConfiguration> CODEC = new Codec<>() { };
}
