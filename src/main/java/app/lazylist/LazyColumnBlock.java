/*
 * Captures the full parameter set of a Compose lazy list as a two-argument composable callback.
 * When invoked with a composer and an integer, it forwards everything to one of two LazyDslKt
 * functions. Arrangement and alignment are stored untyped so that one class serves both
 * orientations, and the selector decides which pair of types they are read as. Compared with
 * LazyRowBlock, it also carries the user scroll flag and overscroll effect and passes both on.
 */
package app.lazylist;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyColumnBlock implements Function2 {
    // 0 lays out vertically, anything else horizontally.
    public final int classId;
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues paddingValues;
    public final boolean reverseLayout;
    /**
     * Held as Object because its real type depends on classId; the matching cast happens only
     * inside invoke.
     */
    public final Object arrangement;
    public final Object alignment;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    public final int observeApproval;
    public final int watchApproval;

    /**
     * Nothing here checks that the arrangement and alignment suit classId. A mismatch only
     * surfaces when the block is invoked.
     */
    public LazyColumnBlock(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.state = lazyListState;
        this.paddingValues = paddingValues;
        this.reverseLayout = z;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.observeApproval = i;
        this.watchApproval = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Both casts run before the call. For classId 0, an Arrangement.Horizontal stored
                // in the field therefore throws ClassCastException here instead of reaching the
                // layout code.
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                // The second argument is unboxed, so a null value throws NullPointerException
                // before any layout work starts.
                int intValue = ((Integer) obj2).intValue();
                return LazyDslKt.d(this.modifier, this.state, this.paddingValues, this.reverseLayout, vertical, horizontal, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.observeApproval, this.watchApproval, composer, intValue);
            default:
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical vertical2 = (Alignment.Vertical) this.alignment;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return LazyDslKt.f(this.modifier, this.state, this.paddingValues, this.reverseLayout, horizontal2, vertical2, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.observeApproval, this.watchApproval, composer2, intValue2);
        }
    }
}
