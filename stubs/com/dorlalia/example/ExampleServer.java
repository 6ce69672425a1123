// 宿主示例:启动模组,生成遗迹传送门,灌水后以玩家身份检查
package com.dorlalia.example;

import com.dorlalia.DorlaLia;
import com.dorlalia.ModFeatures;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleServer {
    public static final BlockPos ORIGIN = new BlockPos(0, 65, 0);
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    // 像 NeoForge 那样启动模组,再注册命令
    static {
        var modBus = BusBuilder.builder().build();
        new DorlaLia(modBus);
        modBus.post(new RegisterEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    private ExampleServer() {
    }

    // 33×33 的草方块平地,地面 y=64
    public static ServerLevel flatWorld() {
        ServerLevel level = new ServerLevel();
        BlockPos.betweenClosed(new BlockPos(-16, 64, -16), new BlockPos(16, 64, 16))
                .forEach(p -> level.setBlock(p, Blocks.GRASS_BLOCK.defaultBlockState(), 3));
        return level;
    }

    public static boolean place(ServerLevel level, long seed) {
        return ModFeatures.RUINED_PORTAL.get().place(new FeaturePlaceContext<>(level, RandomSource.create(seed), ORIGIN));
    }

    // 玩家在 (5,65,0) 输入命令,返回收到的消息
    public static List<String> check(ServerLevel level) throws CommandSyntaxException {
        ServerPlayer player = new ServerPlayer(ORIGIN.offset(5, 0, 0));
        COMMANDS.execute("ruinedportal check", new CommandSourceStack(level, player));
        return player.messages().stream().map(m -> m.getString()).toList();
    }

    public static void main(String[] args) throws CommandSyntaxException {
        ServerLevel level = flatWorld();
        System.out.println("生成:" + place(level, Long.parseLong(args[0])));
        // 俯视:# 符文砖 C 箱子 v 藤蔓 * 草围边与植物 . 空
        for (int z = -4; z <= 4; z++) {
            StringBuilder row = new StringBuilder();
            for (int x = -4; x <= 4; x++) {
                String id = level.getBlockState(new BlockPos(x, 65, z)).getBlock().getDescriptionId()
                        + level.getBlockState(new BlockPos(x, 66, z)).getBlock().getDescriptionId();
                row.append(id.contains("chest") ? " C" : id.contains("rune") ? " #" : id.contains("vine") ? " v"
                        : id.equals("block.minecraft.airblock.minecraft.air") ? " ." : " *");
            }
            System.out.println(row);
        }
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(ORIGIN.offset(2, 1, 2));
        for (int i = 0; i < 27; i++) if (chest.getItem(i) != null) System.out.println("箱子第 " + i + " 格:" + chest.getItem(i));
        // 像玩家那样把池子灌满水,再检查
        BlockPos.betweenClosed(ORIGIN.offset(-1, 0, -1), ORIGIN).forEach(p -> level.setBlock(p, Blocks.WATER.defaultBlockState(), 3));
        check(level).forEach(m -> System.out.println(m.replaceAll("§.", "")));
    }
}
