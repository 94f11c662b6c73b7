/*
 * Adapts a Kotlin two-argument function into Android's Layout.TextInclusionStrategy: each
 * isSegmentInside query hands the stored function, the segment bounds and the query area to
 * AndroidLayoutApi34.a and returns its answer.
 */
package text.compat;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class SegmentInclusionStrategy implements Layout.TextInclusionStrategy {

    public final Function2 predicate;

    public SegmentInclusionStrategy(Function2 function2) {
        this.predicate = function2;
    }

    @Override // android.text.Layout.TextInclusionStrategy
    public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
        return AndroidLayoutApi34.a(this.predicate, segmentBounds, area);
    }
}
