/*
 * Binds one Function1 into a two-argument callback. Kinds 0 and 1 forward it to the Updater
 * helpers with a Unit second argument. Any other kind treats the arguments as a grid span scope
 * and an item index for LazyGridIntervalContent.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdaterThunk implements Function2 {
    public final int kind;
    public final Function1 function;

    public UpdaterThunk(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is cast to Unit, so anything else throws ClassCastException.
                return Updater.a(this.function, obj, (Unit) obj2);
            case 1:
                return Updater.b(this.function, obj, (Unit) obj2);
            // Any kind other than 0 or 1 lands here. A null index throws NullPointerException when
            // unboxed.
            default:
                Function1 function = this.function;
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) obj;
                return LazyGridIntervalContent.b(function, lazyGridItemSpanScope, ((Integer) obj2).intValue());
        }
    }
}
