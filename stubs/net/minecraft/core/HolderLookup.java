// 替身:Minecraft 的注册表查找,注册项以键代表
package net.minecraft.core;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    record RegistryLookup<T>(Set<ResourceKey<T>> keys) {
        public ResourceKey<T> getOrThrow(ResourceKey<T> key) {
            if (!keys.contains(key)) throw new IllegalStateException("注册表中没有 " + key);
            return key;
        }
    }

    record Provider(Map<ResourceKey<?>, RegistryLookup<?>> lookups) {
        /**
         * An unknown registry gives null here; Minecraft throws.
         */
        @SuppressWarnings("unchecked")
        public <T> RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry) { return (RegistryLookup<T>) lookups.get(registry); }
    }
}
