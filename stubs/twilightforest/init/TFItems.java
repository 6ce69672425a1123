// 替身:暮色森林的铁木装备
package twilightforest.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class TFItems {
    public static final Supplier<Item> IRONWOOD_SWORD = item("sword"), IRONWOOD_PICKAXE = item("pickaxe"),
            IRONWOOD_AXE = item("axe"), IRONWOOD_SHOVEL = item("shovel"), IRONWOOD_HOE = item("hoe"),
            IRONWOOD_HELMET = item("helmet"), IRONWOOD_CHESTPLATE = item("chestplate"),
            IRONWOOD_LEGGINGS = item("leggings"), IRONWOOD_BOOTS = item("boots");

    private TFItems() {
    }

    private static Supplier<Item> item(String piece) {
        Item item = new Item(ResourceLocation.fromNamespaceAndPath("twilightforest", "ironwood_" + piece));
        // Returns an item built at class load, not Twilight Forest's registry-backed holder.
        return () -> item;
    }
}
