// 替身:Minecraft 的附魔键,ALL 为附魔注册表
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    /**
     * Minecraft has no such list; key() fills it with the seven keys below.
     */
    public static final List<ResourceKey<Enchantment>> ALL = new ArrayList<>();
    public static final ResourceKey<Enchantment> PROTECTION = key("protection"),
            FEATHER_FALLING = key("feather_falling"), AQUA_AFFINITY = key("aqua_affinity"),
            KNOCKBACK = key("knockback"), EFFICIENCY = key("efficiency"), UNBREAKING = key("unbreaking"),
            FORTUNE = key("fortune");

    private Enchantments() {
    }

    private static ResourceKey<Enchantment> key(String path) {
        ALL.add(new ResourceKey<>(ResourceLocation.withDefaultNamespace(path)));
        return ALL.get(ALL.size() - 1);
    }
}
