// 替身:NeoForge 的延迟注册项
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> {
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(Supplier<? extends T> factory) { this.factory = factory; }
    /**
     * The value comes straight from the factory here.
     */
    void bind() { value = factory.get(); }

    public T get() {
        if (value == null) throw new IllegalStateException("注册事件之前不能取值");
        return value;
    }
}
