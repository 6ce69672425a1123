/*
 * Drives the mod's ruined-portal feature and its ruinedportal check command through ExampleServer
 * on the flat grass world in level, whose ground is y=64, so pools, edges and ruins sit at y=65.
 * Check tests lay water and edges near ORIGIN and compare the chat lines that a player at (5,65,0)
 * receives. Placement tests inspect the rings from ring(n) and the chest over several seeds, or
 * confirm that a refused placement changes no block. The helpers all act on whatever world level
 * holds, so tests that swap worlds reassign level first.
 */
package com.dorlalia;

import static com.dorlalia.example.ExampleServer.ORIGIN;
import static com.dorlalia.example.ExampleServer.check;
import static com.dorlalia.example.ExampleServer.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorlalia.example.ExampleServer;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

// 经示例宿主跑命令与地物
class DorlaLiaTest {
    private static final BlockState WATER = Blocks.WATER.defaultBlockState(), AIR = Blocks.AIR.defaultBlockState();
    /**
     * Compared against id() output, so the namespace dot is escaped; \w+ admits any word before
     * _castle_rune_brick.
     */
    private static final String RUNE = "twilightforest\\.\\w+_castle_rune_brick";
    // 铁木件 = 它该带的附魔
    private static final String ENCHANTED = " helmet=aqua_affinity chestplate=protection leggings=protection boots=feather_falling"
            + " sword=knockback shovel=unbreaking pickaxe=efficiency axe=fortune hoe=efficiency ";
    private ServerLevel level = ExampleServer.flatWorld();

    private String id(BlockPos p) {
        return level.getBlockState(p).getBlock().getDescriptionId().replace("block.", "");
    }

    private void water(int x, int z, int toX, int toZ) {
        fill(new BlockPos(x, 65, z), new BlockPos(toX, 65, toZ), WATER);
    }

    private void fill(BlockPos from, BlockPos to, BlockState state) {
        BlockPos.betweenClosed(from, to).forEach(p -> level.setBlock(p, state, 3));
    }

    // 绕池子的方环:n=2 池子,n=4 围边,n=6 外框
    private static List<BlockPos> ring(int n) {
        // Keeps box cells, from -n/2 to n/2-1 on x and z, whose largest of -x-1, x, -z-1 and z
        // equals n/2-1; the -1 centres the rings on the pool at -1..0. n=4 gives the box -2..1
        // minus its core, 12 cells, and n=6 gives 20.
        return BlockPos.betweenClosed(ORIGIN.offset(-n / 2, 0, -n / 2), ORIGIN.offset(n / 2 - 1, 0, n / 2 - 1)).stream()
                .filter(p -> Math.max(Math.max(-p.getX() - 1, p.getX()), Math.max(-p.getZ() - 1, p.getZ())) == n / 2 - 1).toList();
    }

    // 池子灌水;围边的空位补泥土,上面种虞美人
    private void finishPool() {
        water(-1, -1, 0, 0);
        for (BlockPos p : ring(4)) {
            // Blocks the feature placed stay; only air cells become dirt under a poppy.
            if (!level.getBlockState(p).isAir()) continue;
            level.setBlock(p, Blocks.DIRT.defaultBlockState(), 3);
            level.setBlock(p.above(), Blocks.POPPY.defaultBlockState(), 3);
        }
    }

    // 生成的遗迹用箱子里的泥土和花补好,检查即通过
    @Test
    void checkPassesFinishedRuin() throws CommandSyntaxException {
        assertTrue(place(level, 3));
        finishPool();
        assertEquals(List.of("§e找到 1 处水区,按 TF 规则逐区检查:", "§a✅ 水区(水源 4 格)完全符合暮色校验",
                "§7  现在:站 32 格内,手上选中钻石按 Q 亲手扔进水里 → 闪电 + 传送门出现。"), check(level));
    }

    @Test
    void checkReportsEachBrokenRule() throws CommandSyntaxException {
        // No ruin is placed here, so finishPool lays all 12 edge cells, and the next lines each
        // break one rule.
        finishPool();
        level.setBlock(new BlockPos(-1, 65, -2), AIR, 3);
        level.setBlock(new BlockPos(0, 66, -2), AIR, 3);
        level.setBlock(new BlockPos(-1, 64, 0), AIR, 3);
        level.setBlock(new BlockPos(1, 65, 0), new BlockState(Blocks.WATER, null, new FluidState(Fluids.WATER, false)), 3);
        // Together with the next line this makes three sources at x,z (-12,-12), (-11,-12) and
        // (-12,-11), one below four.
        water(-12, -12, -11, -12);
        water(-12, -11, -12, -11);
        // 13 by 5 cells give 65 sources, one over 64.
        water(0, 8, 12, 12);
        // containsAll leaves the order and the unlisted per-problem lines free.
        List<String> said = check(level);
        assertTrue(said.containsAll(List.of("§c✗ 水区(水源 4 格),有 4 处问题:",
                "§c  · 水格 -1,65,-1 朝north是 air —— 需要泥土/草方块围边(缺口没补?)",
                "§c  · 围边 0,65,-2 正上方(0,66,-2)不是植物,当前是 air",
                "§c  · 水源格 -1,65,0 下方不是实心方块",
                "§c  · 水格 1,65,0 是流动水,必须是完整水源",
                "§c✗ 水区(水源 3 格)§e[水源格 3/4(暮色要求 ≥4)],有 8 处问题:",
                "§c✗ 水区(水源 65 格)§e[水源格 65 超过暮色上限 64,必须缩到 ≤64],有 36 处问题:")), said.toString());
    }

    @Test
    void checkWithoutWaterFromConsoleAndOverFiveAreas() throws CommandSyntaxException {
        assertEquals(List.of("§7未在 32 格内找到任何完整水源(池子还没灌水?灌满 2×2=4 格后再检查)"), check(level));
        assertThrows(CommandSyntaxException.class,
                () -> ExampleServer.COMMANDS.execute("ruinedportal check", new CommandSourceStack(level, null)));
        // 六个单格水源,离玩家 3、6 … 18 格:只报最近的五个
        for (int x = -13; x <= 2; x += 3) water(x, 0, x, 0);
        List<String> said = check(level);
        assertEquals("§e找到 6 处水区,按 TF 规则逐区检查:", said.get(0));
        // Splitting '§c  · 水格 2,65,0 朝north…' on space or comma gives '§c', '', '·', '水格', then x
        // at index 4; the cell at x=-13, 18 blocks away, is the one left out.
        assertEquals(List.of("2", "-1", "-4", "-7", "-10"),
                said.stream().filter(m -> m.contains("朝north")).map(m -> m.split("[ ,]")[4]).toList());
        assertEquals("§7……其余 1 处水区略过", said.get(said.size() - 1));
    }

    @Test
    void portalBuildsWholeRuinOnFlatGround() {
        BlockPos chestBase = ORIGIN.offset(2, 0, 2);
        // Each seed gets a fresh world, since a placed ruin would alter the next attempt's ground.
        for (long seed = 0; seed < 8; seed++) {
            level = ExampleServer.flatWorld();
            assertTrue(place(level, seed));
            for (BlockPos p : ring(2)) assertTrue(id(p).endsWith("air") && id(p.below()).endsWith("grass_block"));
            // 10 of the 12 edge cells are grass under a decoration-tagged plant; the next
            // assertion makes the other 2 air.
            assertEquals(10, ring(4).stream().filter(p -> id(p).endsWith("grass_block") && level.getBlockState(p.above())
                    .getBlock().isIn("twilightforest:portal/decoration")).count());
            assertEquals(2, ring(4).stream().filter(p -> id(p).endsWith("air")).count());
            for (BlockPos p : ring(6)) assertTrue(p.equals(chestBase) || id(p).matches(RUNE + "|minecraft\\.(vine|air)"), id(p));
            assertTrue(id(chestBase).matches(RUNE));
            assertEquals("west", level.getBlockState(chestBase.above()).facing().getName());

            // 形如 "1 twilightforest:ironwood_axe {minecraft:fortune=1}"
            ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(chestBase.above());
            List<String> items = new ArrayList<>();
            for (int i = 0; i < 27; i++) if (chest.getItem(i) != null) items.add(chest.getItem(i).toString());
            assertEquals(4, items.size());
            assertEquals(1, items.stream().filter(s -> s.matches("[12] minecraft:dirt \\{}")).count(), items.toString());
            assertEquals(2, items.stream().filter(s -> s.matches("1 minecraft:(?!dirt)\\w+ \\{}")).distinct().count());
            // replaceAll turns '1 twilightforest:ironwood_axe {minecraft:fortune=1}' into '
            // axe=fortune ', which ENCHANTED contains; the spaces stop ' axe=efficiency ' from
            // matching inside ' pickaxe=efficiency ', and unmatched stacks stay as they are and
            // match nothing.
            assertEquals(1, items.stream().filter(s -> ENCHANTED.contains(
                    s.replaceAll("1 twilightforest:ironwood_(\\w+) \\{minecraft:(\\w+)=1}", " $1=$2 "))).count());
        }
    }

    @Test
    void portalRejectsSteepOrWetGroundAndChangesNothing() {
        // Dirt at y=65..68 raises this column's height to 69, against 65 everywhere else in the
        // checked box.
        fill(new BlockPos(4, 65, -4), new BlockPos(4, 68, -4), Blocks.DIRT.defaultBlockState());
        ServerLevel steep = level;
        level = ExampleServer.flatWorld();
        level.setBlock(new BlockPos(-4, 65, 4), WATER, 3); // 一格深的水
        for (ServerLevel world : List.of(steep, level)) {
            level = world;
            // 11×6×11 positions, with x and z from -5 to 5 and y from 64 to 69, covering both the
            // dirt column and the water cell.
            List<BlockPos> around = BlockPos.betweenClosed(ORIGIN.offset(-5, -1, -5), ORIGIN.offset(5, 4, 5));
            List<String> before = around.stream().map(this::id).toList();
            assertFalse(place(level, 1));
            assertEquals(before, around.stream().map(this::id).toList());
        }
    }
}
