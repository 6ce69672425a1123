/*
 * Builds a small ruined portal site around the world-gen origin. place first rejects the site if
 * the nearby ground is uneven or under water. It then builds in a fixed order: a cleared 2×2 pool,
 * a one-block grass rim with two random gaps and plants on the rest, a broken ring of rune bricks,
 * and a looted chest on a brick pedestal in the +x,+z corner. Every random choice draws on the
 * context's RandomSource, and shuffles use java.util.Random instances seeded from it.
 * fillBelowToSolid, pickDecoration and ironwoodEnchantment are helpers that place calls along the
 * way.
 */
package com.dorlalia.world.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.Fluids;

import twilightforest.init.TFBlocks;
import twilightforest.init.TFItems;

/**
 * 遗迹传送门：2×2 空池 + 草方块围边(带两个缺口与植物装饰) + 残缺符文砖外框 +
 * 角落宝箱(泥土、两种花、一件附魔铁木装备)。
 */
public class RuinedPortalFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * With INTERIOR_HALF at 1 the interior spans offsets -1..0 on each axis, a 2×2 square; RIM and
     * FRAME each add one ring outward.
     */
    private static final int INTERIOR_HALF = 1;
    private static final int RIM = 1;
    private static final int FRAME = 1;

    // 围边装饰概率：1.0=每个非缺口围边都有装饰
    private static final double DECORATION_CHANCE = 1.0;
    // 围边缺口数
    private static final int RIM_GAPS = 2;
    // 外框砖块缺失率
    private static final double FRAME_MISSING_CHANCE = 0.15;

    public RuinedPortalFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Half-open square test: half = 2 accepts x and z in -2..1, a 4×4 square. Each ring is one
     * square minus a smaller one.
     */
    private static boolean inBox(int x, int z, int half) {
        return x >= -half && x <= half - 1 && z >= -half && z <= half - 1;
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        RandomSource rand = ctx.random();
        BlockPos base = ctx.origin();

        // 9×9 局部平坦 + 水体兜底校验
        int cy = base.getY();
        // ext 4 covers offsets -4..4, a 9×9 area that contains the whole 6×6 frame.
        final int ext = 4;
        for (int dx = -ext; dx <= ext; dx++) {
            for (int dz = -ext; dz <= ext; dz++) {
                int floorY = level.getHeight(Heightmap.Types.OCEAN_FLOOR, base.getX() + dx, base.getZ() + dz);
                // Any column whose ocean-floor height differs from the origin by more than 3
                // aborts before a single block changes. Returning false reports that nothing was
                // placed.
                if (Math.abs(floorY - cy) > 3) return false;
                // If the block at the heightmap height is water, the column is submerged and
                // placement aborts.
                if (level.getBlockState(new BlockPos(base.getX() + dx, floorY, base.getZ() + dz))
                        .getFluidState().is(Fluids.WATER)) return false;
            }
        }

        // 1) 清内部 2×2 空气(下方不实心则补泥土)
        for (int dx = -INTERIOR_HALF; dx <= INTERIOR_HALF - 1; dx++) {
            for (int dz = -INTERIOR_HALF; dz <= INTERIOR_HALF - 1; dz++) {
                BlockPos p = base.offset(dx, 0, dz);
                BlockPos under = p.below();
                // Dirt is added only where the block below lacks a sturdy top face, matching the
                // floor rule the check command applies. The two cleared layers give headroom above
                // the pool.
                if (!level.getBlockState(under).isFaceSturdy(level, under, Direction.UP)) {
                    level.setBlock(under, Blocks.DIRT.defaultBlockState(), 3);
                }
                level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
                level.setBlock(p.above(), Blocks.AIR.defaultBlockState(), 3);
            }
        }

        // 2) 草方块围边（岸上）
        List<BlockPos> rimPositions = new ArrayList<>();
        for (int dx = -(INTERIOR_HALF + RIM); dx <= INTERIOR_HALF; dx++) {
            for (int dz = -(INTERIOR_HALF + RIM); dz <= INTERIOR_HALF; dz++) {
                // The ring between the 4×4 and 2×2 squares holds 16 − 4 = 12 rim positions.
                if (inBox(dx, dz, INTERIOR_HALF + RIM) && !inBox(dx, dz, INTERIOR_HALF)) {
                    rimPositions.add(base.offset(dx, 0, dz));
                }
            }
        }
        for (BlockPos rp : rimPositions) {
            level.setBlock(rp, Blocks.GRASS_BLOCK.defaultBlockState(), 3);
            // Each rim block gets dirt filled beneath it. Rim blocks later cleared as gaps keep
            // that dirt.
            fillBelowToSolid(level, rp);
        }

        // 3) 随机挖掉 2 格围边作缺口，其余围边上方放植物装饰
        Collections.shuffle(rimPositions, new Random(rand.nextLong()));
        int remainingGaps = RIM_GAPS;
        for (BlockPos rp : rimPositions) {
            if (remainingGaps > 0) {
                level.setBlock(rp, Blocks.AIR.defaultBlockState(), 3);
                remainingGaps--;
            } else if (rand.nextDouble() < DECORATION_CHANCE) {
                level.setBlock(rp.above(), pickDecoration(rand), 3);
            }
        }

        // 4) 符文砖外框：四色随机，部分缺失、部分加高，点缀藤蔓
        Block[] ancientBricks = {
                TFBlocks.BLUE_CASTLE_RUNE_BRICK.get(), TFBlocks.PINK_CASTLE_RUNE_BRICK.get(),
                TFBlocks.VIOLET_CASTLE_RUNE_BRICK.get(), TFBlocks.YELLOW_CASTLE_RUNE_BRICK.get()
        };
        // FRAME_HALF 3 gives an outer square of -3..2 (6×6). Minus the 4×4 inside, that leaves 36
        // − 16 = 20 ring positions, and one of them, (2,2), is kept for the chest.
        final int FRAME_HALF = INTERIOR_HALF + FRAME + 1;
        // 外框东南角留给宝箱底座
        final int chestX = FRAME_HALF - 1, chestZ = FRAME_HALF - 1;
        for (int dx = -FRAME_HALF; dx <= FRAME_HALF - 1; dx++) {
            for (int dz = -FRAME_HALF; dz <= FRAME_HALF - 1; dz++) {
                if (!(inBox(dx, dz, FRAME_HALF) && !inBox(dx, dz, FRAME_HALF - 1))) continue;
                // The chest corner is skipped here and always gets a brick in step 5, so it is
                // never missing.
                if (dx == chestX && dz == chestZ) continue;
                BlockPos p = base.offset(dx, 0, dz);
                // Each of the other 19 positions has a 15% chance of keeping whatever terrain was
                // already there.
                if (rand.nextDouble() < FRAME_MISSING_CHANCE) continue; // 砖块缺失
                BlockState brick = ancientBricks[rand.nextInt(ancientBricks.length)].defaultBlockState();
                level.setBlock(p, brick, 3);
                fillBelowToSolid(level, p);

                // 上方可能再叠一块符文砖
                if (rand.nextDouble() < 0.30) {
                    level.setBlock(p.above(), ancientBricks[rand.nextInt(ancientBricks.length)].defaultBlockState(), 3);
                }
                // 藤蔓点缀
                if (rand.nextDouble() < 0.25) {
                    // nextInt(2) puts the vine at the brick's height or one block higher, and only
                    // into air.
                    BlockPos vp = p.offset(0, rand.nextInt(2), 0);
                    if (level.getBlockState(vp).isAir()) level.setBlock(vp, Blocks.VINE.defaultBlockState(), 3);
                }
            }
        }

        // 5) 宝箱：放在外框东南角的符文砖底座上
        BlockPos chestBase = base.offset(chestX, 0, chestZ);
        level.setBlock(chestBase, ancientBricks[rand.nextInt(ancientBricks.length)].defaultBlockState(), 3);
        fillBelowToSolid(level, chestBase);
        BlockPos chestPos = chestBase.above();
        BlockState chestState = TFBlocks.TWILIGHT_OAK_CHEST.get().defaultBlockState();
        // FACING is set only if the chest block has that property; otherwise the default state is
        // placed as is.
        if (chestState.hasProperty(ChestBlock.FACING)) {
            chestState = chestState.setValue(ChestBlock.FACING, Direction.WEST); // 朝西
        }
        level.setBlock(chestPos, chestState, 3);
        // 宝箱内容：泥土、两种不同的花、一件附魔铁木装备，放在随机格位
        if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
            // One or two dirt, since nextInt(2) returns 0 or 1.
            ItemStack dirt = new ItemStack(Blocks.DIRT, 1 + rand.nextInt(2));

            List<Item> flowers = List.of(
                    Items.DANDELION, Items.POPPY, Items.BLUE_ORCHID, Items.ALLIUM,
                    Items.AZURE_BLUET, Items.RED_TULIP, Items.ORANGE_TULIP, Items.WHITE_TULIP,
                    Items.PINK_TULIP, Items.OXEYE_DAISY, Items.CORNFLOWER, Items.LILY_OF_THE_VALLEY);
            int f1 = rand.nextInt(flowers.size());
            // f2 is drawn from one fewer choice and shifted past f1, so the two flowers always
            // differ. With f1 = 5, a roll of 5 becomes 6 and a roll of 4 stays 4.
            int f2 = rand.nextInt(flowers.size() - 1);
            if (f2 >= f1) f2++;
            ItemStack flowerA = new ItemStack(flowers.get(f1));
            ItemStack flowerB = new ItemStack(flowers.get(f2));

            Item[] ironwoodGear = {
                    TFItems.IRONWOOD_SWORD.get(),
                    TFItems.IRONWOOD_PICKAXE.get(),
                    TFItems.IRONWOOD_AXE.get(),
                    TFItems.IRONWOOD_SHOVEL.get(),
                    TFItems.IRONWOOD_HOE.get(),
                    TFItems.IRONWOOD_HELMET.get(),
                    TFItems.IRONWOOD_CHESTPLATE.get(),
                    TFItems.IRONWOOD_LEGGINGS.get(),
                    TFItems.IRONWOOD_BOOTS.get()
            };
            Item gearItem = ironwoodGear[rand.nextInt(ironwoodGear.length)];
            ItemStack gear = new ItemStack(gearItem);
            HolderLookup.RegistryLookup<Enchantment> enchLookup =
                    level.getLevel().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            ResourceKey<Enchantment> ench = ironwoodEnchantment(gearItem);
            gear.enchant(enchLookup.getOrThrow(ench), 1);

            List<Integer> slots = new ArrayList<>();
            // The 27 slots of a single chest are shuffled and the first four are used, so the four
            // stacks land in distinct random slots.
            for (int i = 0; i < 27; i++) slots.add(i);
            Collections.shuffle(slots, new Random(rand.nextLong()));
            chest.setItem(slots.get(0), dirt);
            chest.setItem(slots.get(1), flowerA);
            chest.setItem(slots.get(2), flowerB);
            chest.setItem(slots.get(3), gear);
        }

        return true;
    }

    /** 从位置向下最多 3 格放泥土，直到遇到实心方块停止。 */
    private static void fillBelowToSolid(WorldGenLevel level, BlockPos pos) {
        // Stops at the first block with a sturdy top face. If none turns up within three blocks,
        // three dirt blocks are placed and the space below can still be hollow.
        for (int i = 1; i <= 3; i++) {
            BlockPos b = pos.below(i);
            if (level.getBlockState(b).isFaceSturdy(level, b, Direction.UP)) return;
            level.setBlock(b, Blocks.DIRT.defaultBlockState(), 3);
        }
    }

    /** 岸上装饰方块：草/蕨/花/蘑菇。 */
    private static BlockState pickDecoration(RandomSource rand) {
        Block[] pool = {
                Blocks.SHORT_GRASS, Blocks.FERN, Blocks.DANDELION, Blocks.POPPY,
                Blocks.AZURE_BLUET, Blocks.OXEYE_DAISY, Blocks.CORNFLOWER,
                Blocks.LILY_OF_THE_VALLEY, Blocks.RED_MUSHROOM, Blocks.BROWN_MUSHROOM
        };
        // Picks uniformly among the ten block types.
        return pool[rand.nextInt(pool.length)].defaultBlockState();
    }

    /** 按铁木件类型返回附魔资源 ID，供 Registry 查找 Holder。 */
    private static ResourceKey<Enchantment> ironwoodEnchantment(Item item) {
        // Maps each gear piece to one fixed enchantment. Any item not listed falls through to
        // efficiency, and in the gear pool that is only the hoe.
        if (item == TFItems.IRONWOOD_HELMET.get()) return Enchantments.AQUA_AFFINITY;
        if (item == TFItems.IRONWOOD_CHESTPLATE.get()) return Enchantments.PROTECTION;
        if (item == TFItems.IRONWOOD_LEGGINGS.get()) return Enchantments.PROTECTION;
        if (item == TFItems.IRONWOOD_BOOTS.get()) return Enchantments.FEATHER_FALLING;
        if (item == TFItems.IRONWOOD_SWORD.get()) return Enchantments.KNOCKBACK;
        if (item == TFItems.IRONWOOD_SHOVEL.get()) return Enchantments.UNBREAKING;
        if (item == TFItems.IRONWOOD_PICKAXE.get()) return Enchantments.EFFICIENCY;
        if (item == TFItems.IRONWOOD_AXE.get()) return Enchantments.FORTUNE;
        return Enchantments.EFFICIENCY; // 铁木锄
    }
}
