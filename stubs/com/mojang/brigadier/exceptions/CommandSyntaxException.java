// 替身:Brigadier 的命令异常
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's constructor takes an exception type and Message instead.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
