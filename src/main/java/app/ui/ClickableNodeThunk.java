/*
 * Wraps one clickable node in a Function0 and routes the call to one of its two static helpers, a
 * or b, depending on kind.
 */
package app.ui;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

public final class ClickableNodeThunk implements Function0 {
    public final int kind;
    public final AbstractClickableNode node;

    public ClickableNodeThunk(AbstractClickableNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls a, and every other value calls b.
        switch (this.kind) {
            case 0:
                return AbstractClickableNode.a(this.node);
            default:
                return AbstractClickableNode.b(this.node);
        }
    }
}
