// 替身:Brigadier 的命令上下文
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
