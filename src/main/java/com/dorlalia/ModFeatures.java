/*
 * Holds the deferred feature register, which the entry point attaches to the mod bus, and the
 * ruined portal entry created from it with the no-config codec.
 */
package com.dorlalia;

import com.dorlalia.world.feature.RuinedPortalFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFeatures {
    /**
     * Entries added here take effect only after the register is attached to a mod event bus.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, DorlaLia.MODID);

    // 原版 NONE 配置：不依赖 TF 配置类
    public static final DeferredHolder<Feature<?>, RuinedPortalFeature> RUINED_PORTAL =
            FEATURES.register("ruined_portal", () -> new RuinedPortalFeature(NoneFeatureConfiguration.CODEC));

    private ModFeatures() {
    }
}
