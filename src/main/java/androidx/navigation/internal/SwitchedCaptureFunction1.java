/*
 * Adapts six single-argument targets to Kotlin's Function1, choosing the target by an integer
 * fixed at construction and passing along one object captured at the same time. Each call casts
 * its argument to the type the chosen target expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package androidx.navigation.internal;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

public final class SwitchedCaptureFunction1 implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchedCaptureFunction1(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 4, including negatives, runs the default branch. Kinds 2 and up
        // unbox the Integer argument first, so a null argument throws NullPointerException.
        switch (this.kind) {
            case 0:
                return NavGraphImpl.b(this.captured, (NavDestination) obj);
            case 1:
                return ComposerImpl.c(this.captured, obj);
            case 2:
                int intValue = ((Integer) obj).intValue();
                return LazyListIntervalContent.c(this.captured, intValue);
            case 3:
                int intValue2 = ((Integer) obj).intValue();
                return LazyListIntervalContent.b(this.captured, intValue2);
            case 4:
                int intValue3 = ((Integer) obj).intValue();
                return LazyGridIntervalContent.d(this.captured, intValue3);
            default:
                int intValue4 = ((Integer) obj).intValue();
                return LazyGridIntervalContent.f(this.captured, intValue4);
        }
    }
}
