/*
 * Holds every argument of a lazy grid call and replays them as a two-argument function over a
 * Composer and an Integer. The two constructors take the same values, but one lists the
 * arrangement parameters in the opposite order. That order alone sets kind, which makes invoke
 * call either LazyGridDslKt.b or LazyGridDslKt.e. Nothing is computed here: every field goes back
 * out unchanged.
 */
package app.lazygrid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridComposable implements Function2 {

    /**
     * Written only by the constructors. In invoke, 0 calls b and any other value calls e, so one
     * instance always reaches the same target.
     */
    public final int kind;
    public final boolean reverseLayout;
    public final GridCells gridCells;
    public final FlingBehavior flingBehavior;
    public final Function1 content;
    public final boolean userScrollEnabled;
    public final PaddingValues contentPadding;
    public final Modifier modifier;
    public final OverscrollEffect overscrollEffect;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * changed, changed1 and defaultFlags are passed through untouched as the trailing int
     * arguments, ahead of the composer and the int taken from invoke.
     */
    public final int changed;
    public final LazyGridState state;
    public final int changed1;
    public final Arrangement.Horizontal horizontalArrangement;
    public final int defaultFlags;

    /**
     * Horizontal-before-vertical order selects this overload and fixes kind at 1, so invoke routes
     * to e. The two arrangement types differ, so Java picks the constructor from the static types
     * of the sixth and seventh arguments. Swapping them at a call site silently switches the
     * target function.
     */
    public LazyGridComposable(GridCells gridCells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int changed1, int defaultFlags) {
        this.kind = 1;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

     /**
      * Vertical-before-horizontal order sets kind 0, which routes invoke to b. All other fields
      * are stored exactly as in the other constructor, so kind is the only thing that tells
      * instances apart.
      */
     public LazyGridComposable(GridCells gridCells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int changed1, int defaultFlags) {
        this.kind = 0;
        this.gridCells = gridCells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }



    /**
     * Copies every field into a local, then casts obj to Composer and unboxes obj2. Both branches
     * pass horizontal before vertical whichever constructor was used, so only the called function
     * differs. A null obj2 throws NullPointerException on unboxing, and a non-Composer obj throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i1 = this.changed1;
        int i2 = this.changed;
        Function1 function1 = this.content;
        OverscrollEffect overscrollEffect = this.overscrollEffect;
        boolean z = this.userScrollEnabled;
        FlingBehavior flingBehavior = this.flingBehavior;
        Arrangement.Horizontal horizontal = this.horizontalArrangement;
        Arrangement.Vertical vertical = this.verticalArrangement;
        boolean z2 = this.reverseLayout;
        PaddingValues paddingValues = this.contentPadding;
        LazyGridState lazyGridState = this.state;
        Modifier modifier = this.modifier;
        GridCells gridCells = this.gridCells;
        switch (i){
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return LazyGridDslKt.b(gridCells, modifier, lazyGridState, paddingValues, z2, horizontal, vertical, flingBehavior, z, overscrollEffect, function1, i2, i1, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return LazyGridDslKt.e(gridCells, modifier, lazyGridState, paddingValues, z2, horizontal, vertical, flingBehavior, z, overscrollEffect, function1, i2, i1, this.defaultFlags, composer2, intValue2);
        }
    }
}
