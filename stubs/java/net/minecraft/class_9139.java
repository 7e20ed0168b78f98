package net.minecraft;

import java.util.function.Function;

/** Stand-in for Minecraft's packet codec: reads a value from and writes it to a buffer. */
public interface class_9139<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);
    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> self = this;
        return new class_9139<>() {
            public O decode(B buffer) { return to.apply(self.decode(buffer)); }
            public void encode(B buffer, O value) { self.encode(buffer, from.apply(value)); }
        };
    }
}
