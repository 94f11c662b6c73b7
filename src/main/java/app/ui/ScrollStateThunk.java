/*
 * Wraps a ScrollState in a Function0 that returns a boxed Boolean from one of two static helpers,
 * chosen by kind.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateThunk implements Function0 {
    public final int kind;
    public final ScrollState state;

    public ScrollStateThunk(ScrollState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        // Kind 0 calls e, and every other value calls d. The primitive result is boxed only after
        // the switch.
        switch (this.kind) {
            case 0:
                result = ScrollState.e(this.state);
                break;
            default:
                result = ScrollState.d(this.state);
                break;
        }
        return Boolean.valueOf(result);
    }
}
