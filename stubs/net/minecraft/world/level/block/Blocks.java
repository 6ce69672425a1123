// 替身:Minecraft 的方块表,标签依暮色森林数据
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    /**
     * Tags are fixed in code: ground() blocks get portal/edge and plant() blocks get
     * portal/decoration, whereas Minecraft loads tags from data.
     */
    public static final Block AIR = new Block(id("air"), false), DIRT = ground("dirt"), GRASS_BLOCK = ground("grass_block"),
            VINE = plant("vine"), SHORT_GRASS = plant("short_grass"), FERN = plant("fern"), DANDELION = plant("dandelion"),
            POPPY = plant("poppy"), AZURE_BLUET = plant("azure_bluet"), OXEYE_DAISY = plant("oxeye_daisy"),
            CORNFLOWER = plant("cornflower"), LILY_OF_THE_VALLEY = plant("lily_of_the_valley"),
            RED_MUSHROOM = plant("red_mushroom"), BROWN_MUSHROOM = plant("brown_mushroom"), WATER = new Block(id("water"), false, new FluidState(Fluids.WATER, true));

    private Blocks() {
    }

    private static Block ground(String path) { return new Block(id(path), true, "twilightforest:portal/edge"); }
    private static Block plant(String path) { return new Block(id(path), false, "twilightforest:portal/decoration"); }
    private static ResourceLocation id(String path) { return ResourceLocation.withDefaultNamespace(path); }
}
