/*
 * Handles a player command that audits nearby water pools against the portal rules. runCheck scans
 * a box around the player for water source blocks and groups them into regions by horizontal
 * adjacency. It orders the regions by their closest block to the player and passes up to five to
 * validateRegion. validateRegion builds problem and advice lists from the blocks around each
 * source and reports them through send, using shortStr and blockName to format positions and
 * blocks. Nothing is kept between runs; each call reads the level fresh.
 */
package com.dorlalia;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /ruinedportal check — 查附近的连通水区，按暮色规则(水源格数 / 下方实心 / 围边及其上方植物)逐区校验，
 * 报告每个区的问题。
 */
public final class ModCommands {
    /**
     * Rim blocks accepted beside a pool, looked up by tag id in the twilightforest namespace.
     */
    private static final TagKey<Block> PORTAL_EDGE = BlockTags.create(
            ResourceLocation.fromNamespaceAndPath("twilightforest", "portal/edge"));
    /**
     * Tag that the block directly on top of each rim block must carry.
     */
    private static final TagKey<Block> PORTAL_DECORATION = BlockTags.create(
            ResourceLocation.fromNamespaceAndPath("twilightforest", "portal/decoration"));

    /** 扫描半径(格)。 */
    private static final int RADIUS = 32;

    private ModCommands() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> d = event.getDispatcher();
        // Builds a two-literal tree; only the full "ruinedportal check" form has an executor.
        d.register(Commands.literal("ruinedportal")
                .then(Commands.literal("check").executes(ModCommands::runCheck)));
    }

    // ===== /ruinedportal check：逐区检查水区 =====
    private static int runCheck(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        // Throws a CommandSyntaxException when the source is not a player, so the scan always has
        // a position to centre on.
        ServerPlayer player = src.getPlayerOrException();
        ServerLevel level = src.getLevel();
        BlockPos origin = player.blockPosition();

        // 1. 收集附近所有水源
        Set<BlockPos> allWaterSrcs = new HashSet<>();
        // The box spans RADIUS horizontally but only 3 blocks up and down, so each run reads 65 ×
        // 65 × 7 = 29575 positions.
        for (BlockPos p : BlockPos.betweenClosed(
                origin.offset(-RADIUS, -3, -RADIUS), origin.offset(RADIUS, 3, RADIUS))) {
            // betweenClosed reuses one mutable position, so it must be copied before it is stored
            // in the set.
            BlockPos ip = p.immutable();
            if (level.getFluidState(ip).is(Fluids.WATER) && level.getFluidState(ip).isSource()) {
                allWaterSrcs.add(ip);
            }
        }
        if (allWaterSrcs.isEmpty()) {
            send(player, "§7未在 " + RADIUS + " 格内找到任何完整水源(池子还没灌水?灌满 2×2=4 格后再检查)");
            return 1;
        }

        // 2. BFS 分区
        List<Set<BlockPos>> regions = new ArrayList<>();
        // Sources already placed in a region. This keeps each source in exactly one region and
        // stops later start points from rebuilding a region.
        Set<BlockPos> assigned = new HashSet<>();
        for (BlockPos start : allWaterSrcs) {
            if (assigned.contains(start)) continue;
            Set<BlockPos> region = new HashSet<>();
            Deque<BlockPos> queue = new ArrayDeque<>();
            queue.add(start);
            while (!queue.isEmpty()) {
                BlockPos p = queue.poll();
                // Two neighbours can queue the same position before it is polled; the second copy
                // is dropped here.
                if (!region.add(p)) continue;
                assigned.add(p);
                // Only the four horizontal neighbours link sources, so pools at different heights,
                // or pools that touch only diagonally, become separate regions.
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    BlockPos n = p.relative(d);
                    if (allWaterSrcs.contains(n) && !assigned.contains(n)) queue.add(n);
                }
            }
            regions.add(region);
        }
        // Orders regions by their nearest source in Manhattan distance: a pool with a block 3 away
        // comes before one whose nearest block is 7 away. orElse(0) is never reached, since every
        // region holds at least its start.
        regions.sort(Comparator.comparingInt(r -> r.stream()
                .mapToInt(p -> p.distManhattan(origin)).min().orElse(0)));

        send(player, "§e找到 " + regions.size() + " 处水区,按 TF 规则逐区检查:");

        int idx = 0;
        for (Set<BlockPos> region : regions) {
            validateRegion(player, level, region);
            // The counter rises after each validation, so at most five regions are checked and the
            // message counts the rest.
            if (++idx >= 5) {
                send(player, "§7……其余 " + (regions.size() - idx) + " 处水区略过");
                break;
            }
        }

        return 1;
    }

    private static void validateRegion(ServerPlayer player, ServerLevel level, Set<BlockPos> region) {
        int size = region.size();
        List<String> problems = new ArrayList<>();
        List<String> advice = new ArrayList<>();

        // The source-count bounds feed only advice, not problems, so a pool that is too small or
        // too large but has a sound rim still gets the success message, with the advice appended.
        if (size < 4) {
            advice.add("水源格 " + size + "/4(暮色要求 ≥4)");
        }
        if (size > 64) {
            advice.add("水源格 " + size + " 超过暮色上限 64,必须缩到 ≤64");
        }

        for (BlockPos water : region) {
            if (!level.getBlockState(water.below()).isFaceSturdy(level, water.below(), Direction.UP)) {
                problems.add("水源格 " + shortStr(water) + " 下方不是实心方块");
            }

            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos nb = water.relative(side);
                // Neighbours inside the region are sources of the same pool and need no rim.
                if (region.contains(nb)) continue;
                BlockState nbState = level.getBlockState(nb);
                // Any adjacent water outside the region is reported as flowing. A neighbouring
                // source inside the scanned box would already have joined this region.
                if (nbState.getFluidState().is(Fluids.WATER)) {
                    problems.add("水格 " + shortStr(nb) + " 是流动水,必须是完整水源");
                } else if (nbState.is(PORTAL_EDGE)) {
                    BlockState above = level.getBlockState(nb.above());
                    if (!above.is(PORTAL_DECORATION)) {
                        problems.add("围边 " + shortStr(nb) + " 正上方(" + shortStr(nb.above())
                                + ")不是植物,当前是 " + blockName(above));
                    }
                } else {
                    // Anything else beside the pool, including the air left by a gap, is reported
                    // with its direction. A block that touches two sources, such as the inner
                    // corner of an L-shaped pool, is listed once for each.
                    problems.add("水格 " + shortStr(water) + " 朝" + side.getName() + "是 " + blockName(nbState)
                            + " —— 需要泥土/草方块围边(缺口没补?)");
                }
            }
        }

        if (problems.isEmpty()) {
            send(player, "§a✅ 水区(水源 " + size + " 格)完全符合暮色校验" + (advice.isEmpty() ? "" : "(" + String.join(";", advice) + ")"));
            send(player, "§7  现在:站 32 格内,手上选中钻石按 Q 亲手扔进水里 → 闪电 + 传送门出现。");
        } else {
            send(player, "§c✗ 水区(水源 " + size + " 格)" + (advice.isEmpty() ? "" : "§e[" + String.join(";", advice) + "]") + ",有 " + problems.size() + " 处问题:");
            for (String p : problems) send(player, "§c  · " + p);
        }
    }

    private static void send(ServerPlayer player, String msg) {
        player.sendSystemMessage(Component.literal(msg));
    }

    private static String shortStr(BlockPos bp) {
        return bp.getX() + "," + bp.getY() + "," + bp.getZ();
    }

    /**
     * Example: block.minecraft.dirt becomes dirt. The longer prefix must be removed first, or
     * removing block. would leave minecraft.dirt.
     */
    private static String blockName(BlockState state) {
        // 去掉 "block.minecraft." / "block." 前缀
        return state.getBlock().getDescriptionId().replace("block.minecraft.", "").replace("block.", "");
    }
}
