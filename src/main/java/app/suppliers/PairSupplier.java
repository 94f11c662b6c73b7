/*
 * Supplies a value from a captured Pair, forwarding to UtilsKt.b for selector 0 and to
 * ComponentRegistry.Builder.c for every other value; each invoke repeats the call.
 */
package app.suppliers;

import coil3.ComponentRegistry;
import coil3.util.UtilsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairSupplier implements Function0 {

    // Selects which supplier invoke() forwards to.
    public final int kind;
    public final Pair factoryPairArg;

    public PairSupplier(Pair pair, int i) {
        this.kind = i;
        this.factoryPairArg = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UtilsKt.b(factoryPairArg);
            default:
                return ComponentRegistry.Builder.c(factoryPairArg);
        }
    }
}
