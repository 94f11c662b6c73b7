package androidx.navigation.internal;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

/**
 * Function1 holding one captured object and a selector. Any selector other than 0 to 4 reaches the
 * grid handler in the default branch.
 */
public final class g implements Function1 {
    public final int a;
    public final Object b;

    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavGraphImpl.b(this.b, (NavDestination) obj);
            case 1:
                return ComposerImpl.c(this.b, obj);
            case 2:
                // Cases 2 to 5 unbox the argument, so a null or non-Integer input throws here
                // before the interval content is consulted.
                int intValue = ((Integer) obj).intValue();
                return LazyListIntervalContent.c(this.b, intValue);
            case 3:
                int intValue2 = ((Integer) obj).intValue();
                return LazyListIntervalContent.b(this.b, intValue2);
            case 4:
                int intValue3 = ((Integer) obj).intValue();
                return LazyGridIntervalContent.d(this.b, intValue3);
            default:
                int intValue4 = ((Integer) obj).intValue();
                return LazyGridIntervalContent.f(this.b, intValue4);
        }
    }
}
