/*
 * Adapts a stored Function1 to a no-argument Function0: kind 0, 1 or any other value chooses which
 * of three RotatingGlowKt helpers receives that function when invoked, and that helper's result is
 * returned.
 */
package app.composables;

import com.evrolio.lite.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction0 implements Function0 {
    public final int kind;
    public final Function1 function;

    public DelegatingFunction0(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RotatingGlowKt.notifyCallback(this.function);
            case 1:
                return RotatingGlowKt.forwardCallback(this.function);
            default:
                return RotatingGlowKt.triggerCallback(this.function);
        }
    }
}
