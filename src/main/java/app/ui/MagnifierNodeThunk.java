/*
 * Wraps one MagnifierNode in a Function0 that returns the result of one of three static helpers on
 * it, chosen by kind.
 */
package app.ui;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierNodeThunk implements Function0 {
    public final int kind;
    public final MagnifierNode node;

    public MagnifierNodeThunk(MagnifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 select a and b. Kind 2 and any other value fall through to c.
        switch (this.kind) {
            case 0:
                return MagnifierNode.a(this.node);
            case 1:
                return MagnifierNode.b(this.node);
            default:
                return MagnifierNode.c(this.node);
        }
    }
}
