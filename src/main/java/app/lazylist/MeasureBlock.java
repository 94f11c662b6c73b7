/*
 * Serves as a single-argument callback for three jobs that share one set of fields: placing list
 * items, placing grid items, or running the award screen's disposable effect. The two constructors
 * fill the untyped state and payload fields differently. The first stores two lists for the
 * measuring selectors, the second a context and view model for the effect, and invoke casts them
 * back according to classId.
 */
package app.lazylist;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.modules.map.award.AwardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureBlock implements Function1 {
    // 0 places list items, 1 places grid items, anything else runs the award screen effect.
    public final int classId;
    public final Object state;
    public final MutableState mutableState;
    public final Object payload;
    public final boolean watcherList;

    /**
     * Callers must pass 0 or 1 here. Any other value makes invoke cast the stored lists to Context
     * and AwardViewModel, which throws ClassCastException.
     */
    public MeasureBlock(MutableState mutableState, List list, List list2, boolean z, int i) {
        this.classId = i;
        this.mutableState = mutableState;
        this.state = list;
        this.payload = list2;
        this.watcherList = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return LazyListMeasureKt.d(this.mutableState, (List) this.state, (List) this.payload, this.watcherList, (Placeable.PlacementScope) obj);
            case 1:
                return LazyGridMeasureKt.c(this.mutableState, (List) this.state, (List) this.payload, this.watcherList, (Placeable.PlacementScope) obj);
            default:
                // Receives a DisposableEffectScope rather than a placement scope, so the expected
                // argument type depends on classId as well.
                return AwardScreenKt.awardScreenEffect((Context) this.state, this.mutableState, (AwardViewModel) this.payload, this.watcherList, (DisposableEffectScope) obj);
        }
    }

    /**
     * Fixes the selector at 2, which reaches the default branch, so the context and view model are
     * always cast back to their own types.
     */
    public MeasureBlock(Context context, MutableState mutableState, AwardViewModel awardViewModel, boolean z) {
        this.classId = 2;
        this.state = context;
        this.mutableState = mutableState;
        this.payload = awardViewModel;
        this.watcherList = z;
    }
}
