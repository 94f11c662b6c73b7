/*
 * Packs the arguments for one of two award screen functions into a Function2 so they can be called
 * later with a Composer and an int. The navigation controller, view model and the two captured
 * ints are fixed at construction, and invoke supplies the rest. kind 0 calls the AwardScreenKt
 * function, and every other value calls the DigAwardScreenKt one.
 */
package app.map.award;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.modules.map.award.AwardViewModel;
import com.evrolio.lite.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function2;

public final class AwardComposableFunction implements Function2 {
    /**
     * changed and changedOther are stored as given and passed through unchanged, in the same
     * order, on every call.
     */
    public final int changed;
    public final int changedOther;
    public final NavHostController navController;
    public final int kind;
    public final AwardViewModel viewModel;

    public AwardComposableFunction(NavHostController navHostController, AwardViewModel awardViewModel, int changed, int changedOther, int i) {
        this.kind = i;
        this.navController = navHostController;
        this.viewModel = awardViewModel;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer. A null makes the unboxing throw
                // NullPointerException, and any other type throws ClassCastException.
                int intValue = ((Integer) changedObj).intValue();
                return AwardScreenKt.awardScreenRestart(this.navController, this.viewModel, this.changed, this.changedOther, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) changedObj).intValue();
                return DigAwardScreenKt.digAwardScreenRestart(this.navController, this.viewModel, this.changed, this.changedOther, composer, intValue);
            }
        }
    }
}
