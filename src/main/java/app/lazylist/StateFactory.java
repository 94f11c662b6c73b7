/*
 * Defers creation of a Compose lazy list or grid state. It stores an initial first visible item
 * index and scroll offset, and each time it is invoked passes both to one of four helpers in
 * LazyListStateKt and LazyGridStateKt, picked by classId. Every call runs the helper again with
 * the same two numbers.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    // 0 and 1 create list state, anything else grid state.
    public final int classId;
    public final int initialFirstVisibleItemIndex;
    public final int initialFirstVisibleItemScrollOffset;

    /**
     * The selector is the third argument, after index and offset. For example, StateFactory(5, 0,
     * 2) passes index 5 and offset 0 to LazyGridStateKt.b.
     */
    public StateFactory(int i, int i2, int i3) {
        this.classId = i3;
        this.initialFirstVisibleItemIndex = i;
        this.initialFirstVisibleItemScrollOffset = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LazyListStateKt.c(this.initialFirstVisibleItemIndex, this.initialFirstVisibleItemScrollOffset);
            case 1:
                return LazyListStateKt.a(this.initialFirstVisibleItemIndex, this.initialFirstVisibleItemScrollOffset);
            case 2:
                return LazyGridStateKt.b(this.initialFirstVisibleItemIndex, this.initialFirstVisibleItemScrollOffset);
            default:
                return LazyGridStateKt.a(this.initialFirstVisibleItemIndex, this.initialFirstVisibleItemScrollOffset);
        }
    }
}
