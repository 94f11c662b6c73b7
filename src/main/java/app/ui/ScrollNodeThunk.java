/*
 * Wraps a ScrollNode in a Function0 that returns a boxed float from static helper a when kind is
 * 0, or c otherwise.
 */
package app.ui;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeThunk implements Function0 {
    public final int kind;
    public final ScrollNode node;

    public ScrollNodeThunk(ScrollNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any non-zero kind, not just 1, selects c.
        return Float.valueOf(this.kind != 0 ? ScrollNode.c(this.node) : ScrollNode.a(this.node));
    }
}
