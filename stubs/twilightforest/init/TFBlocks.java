// 替身:暮色森林的方块表
package twilightforest.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;

public final class TFBlocks {
    public static final Supplier<Block> BLUE_CASTLE_RUNE_BRICK = brick("blue"), PINK_CASTLE_RUNE_BRICK = brick("pink"),
            VIOLET_CASTLE_RUNE_BRICK = brick("violet"), YELLOW_CASTLE_RUNE_BRICK = brick("yellow"),
            TWILIGHT_OAK_CHEST = of(new ChestBlock(id("twilight_oak_chest")));

    private TFBlocks() {
    }

    private static Supplier<Block> brick(String color) { return of(new Block(id(color + "_castle_rune_brick"), true)); }
    /**
     * Returns a block built at class load, not Twilight Forest's registry-backed holder.
     */
    private static Supplier<Block> of(Block block) { return () -> block; }
    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("twilightforest", path); }
}
