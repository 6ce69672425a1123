// 替身:DataFixerUpper 的 Codec(只被传递)
package com.mojang.serialization;

public interface Codec<A> {
}
