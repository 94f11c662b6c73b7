/*
 * Captures two lists and a flag. When given a Compose placement scope, it hands them with that
 * scope to either a list or a grid measurement helper, depending on the selector chosen at
 * construction.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasureBlock implements Function1 {
    // 0 places list items, anything else grid items.
    public final int classId;
    /**
     * The constructor keeps the caller's list reference rather than a copy, so each invoke passes
     * that same list object to the helper.
     */
    public final List consumedBeforeMain;
    public final List leftSpanOffsets;
    public final boolean watcherList;

    public LazyMeasureBlock(List list, List list2, boolean z, int i) {
        this.classId = i;
        this.consumedBeforeMain = list;
        this.leftSpanOffsets = list2;
        this.watcherList = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The argument is cast to Placeable.PlacementScope, and any other type throws
                // ClassCastException.
                return LazyListMeasureKt.b(this.consumedBeforeMain, this.leftSpanOffsets, this.watcherList, (Placeable.PlacementScope) obj);
            default:
                return LazyGridMeasureKt.a(this.consumedBeforeMain, this.leftSpanOffsets, this.watcherList, (Placeable.PlacementScope) obj);
        }
    }
}
