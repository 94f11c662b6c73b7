/*
 * Captures a Modifier, two booleans, a String, a Function0 and two ints, and on invoke replays
 * them with the given Composer and int into one of two composables that take the identical
 * argument list. The selector is the last constructor parameter; 0 picks
 * ClaimButtonKt.invokeClaimButton and any other value MapOperationKt.recomposeMapOperationButton.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.lite.modules.map.widget.ClaimButtonKt;
import com.evrolio.lite.modules.map.widget.MapOperationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposable2 implements Function2 {

    // Selects which composable invoke() forwards to.
    public final int kind;
    public final boolean factoryBoolArg1;
    public final boolean factoryBoolArg2;
    public final int factoryIntArg1;
    public final int factoryIntArg2;
    public final Modifier factoryModifierArg;
    public final Function0 factoryOnClickArg;
    public final String factoryTextArg;

    /**
     * Parameter order matches both target calls, so i and i2 are forwarded as the two ints before
     * the Composer, and i3 serves only as the selector.
     */
    public SwitchedComposable2(Modifier modifier, boolean z, boolean z2, String str, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.factoryModifierArg = modifier;
        this.factoryBoolArg1 = z;
        this.factoryBoolArg2 = z2;
        this.factoryTextArg = str;
        this.factoryOnClickArg = function0;
        this.factoryIntArg1 = i;
        this.factoryIntArg2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Casts happen inside each branch; a null obj2 throws NullPointerException when
                // unboxed.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ClaimButtonKt.invokeClaimButton(factoryModifierArg, factoryBoolArg1, factoryBoolArg2, factoryTextArg, factoryOnClickArg, factoryIntArg1, factoryIntArg2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return MapOperationKt.recomposeMapOperationButton(factoryModifierArg, factoryBoolArg1, factoryBoolArg2, factoryTextArg, factoryOnClickArg, factoryIntArg1, factoryIntArg2, composer2, intValue2);
        }
    }
}
