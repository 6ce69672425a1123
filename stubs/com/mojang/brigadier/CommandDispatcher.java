// 替身:Brigadier 的命令分发器,即命令树的根
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> extends LiteralArgumentBuilder<S> {
    public CommandDispatcher() { super(""); }
    public void register(LiteralArgumentBuilder<S> command) { then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = this;
        // Walks literal words only, split on spaces; Brigadier also parses arguments.
        for (String word : input.split(" ")) node = node == null ? null : node.children.get(word);
        if (node == null || node.command == null) throw new CommandSyntaxException("未知命令: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
