/*
 * Provides one Comparator class for five element types; the selector given at construction chooses
 * which static comparison function compare delegates to after casting both arguments to that type.
 */
package app.sorting;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.constraintlayout.core.utils.GridCore;

import java.util.Comparator;

import kotlin.Pair;

public final class ComparatorDispatcher implements Comparator {

    // Selects which comparison compare() forwards to.
    public final int kind;

    public ComparatorDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both elements must be of the selected type, so sorting a mixed list or using the wrong
        // selector throws ClassCastException. Selector 4 and any value above 4 or below 0 take the
        // default.
        switch (this.kind) {
            case 0:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 1:
                return LayoutIntrinsics.a((Pair) obj, (Pair) obj2);
            case 2:
                return GridCore.a((String) obj, (String) obj2);
            case 3:
                return AndroidPrefetchScheduler.a((PriorityTask) obj, (PriorityTask) obj2);
            default:
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) obj, (LazyLayoutMeasuredItem) obj2);
        }
    }
}
