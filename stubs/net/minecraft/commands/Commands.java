// 替身:Minecraft 的命令工具类
package net.minecraft.commands;

import com.mojang.brigadier.LiteralArgumentBuilder;

public final class Commands {
    private Commands() {
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
