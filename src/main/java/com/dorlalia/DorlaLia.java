/*
 * Mod entry point: attaches the feature register to the mod event bus and hooks the command
 * handler onto the game event bus.
 */
package com.dorlalia;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(DorlaLia.MODID)
public class DorlaLia {
    public static final String MODID = "dorlalia";

    public DorlaLia(IEventBus modBus) {
        ModFeatures.FEATURES.register(modBus);
        NeoForge.EVENT_BUS.addListener(ModCommands::onRegisterCommands);
    }
}
