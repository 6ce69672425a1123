// 替身:NeoForge 的注册事件(模组总线)
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/**
 * Empty, unlike NeoForge's event, which offers register methods.
 */
public class RegisterEvent extends Event {
}
