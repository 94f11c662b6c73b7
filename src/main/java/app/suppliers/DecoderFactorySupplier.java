/*
 * Supplies a value derived from a captured Decoder.Factory: selector 0 calls UtilsKt.a, 1 calls
 * ComponentRegistry.Builder.a, and any other value ComponentRegistry.Builder.b.
 */
package app.suppliers;

import coil3.ComponentRegistry;
import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class DecoderFactorySupplier implements Function0 {
    public final Decoder.Factory decoderFactory;
    // Selects which supplier invoke() forwards to.
    public final int kind;

    public DecoderFactorySupplier(Decoder.Factory factory, int i) {
        this.kind = i;
        this.decoderFactory = factory;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each invoke makes the forwarded call again.
        switch (this.kind) {
            case 0:
                return UtilsKt.a(this.decoderFactory);
            case 1:
                return ComponentRegistry.Builder.a(this.decoderFactory);
            default:
                return ComponentRegistry.Builder.b(this.decoderFactory);
        }
    }
}
