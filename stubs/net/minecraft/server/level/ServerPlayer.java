// 替身:Minecraft 的玩家,留着收到的消息
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public record ServerPlayer(BlockPos blockPosition, List<Component> messages) {
    public ServerPlayer(BlockPos blockPosition) { this(blockPosition, new ArrayList<>()); }
    /**
     * Only stores the message; nothing is sent.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
