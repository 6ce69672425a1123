// 替身:Minecraft 的物品表(只有花)
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class Items {
    /**
     * Only twelve flower items are defined here.
     */
    public static final Item DANDELION = item("dandelion"), POPPY = item("poppy"), BLUE_ORCHID = item("blue_orchid"),
            ALLIUM = item("allium"), AZURE_BLUET = item("azure_bluet"), RED_TULIP = item("red_tulip"),
            ORANGE_TULIP = item("orange_tulip"), WHITE_TULIP = item("white_tulip"), PINK_TULIP = item("pink_tulip"),
            OXEYE_DAISY = item("oxeye_daisy"), CORNFLOWER = item("cornflower"),
            LILY_OF_THE_VALLEY = item("lily_of_the_valley");

    private Items() {
    }

    private static Item item(String path) {
        return new Item(ResourceLocation.withDefaultNamespace(path));
    }
}
