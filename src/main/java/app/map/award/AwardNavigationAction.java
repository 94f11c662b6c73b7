/*
 * Captures an award view model and a navigation controller into a no-argument Function0. Each
 * invoke calls the award or the dig award action with the two and returns its result: kind 0
 * selects the former and any other value the latter.
 */
package app.map.award;

import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.map.award.AwardScreenKt;
import com.evrolio.lite.modules.map.award.AwardViewModel;
import com.evrolio.lite.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function0;

public final class AwardNavigationAction implements Function0 {
    public final NavHostController navController;
    public final int kind;
    public final AwardViewModel viewModel;

    /**
     * The view model comes before the controller here, matching the argument order of both
     * actions.
     */
    public AwardNavigationAction(AwardViewModel awardViewModel, NavHostController navHostController, int i) {
        this.kind = i;
        this.viewModel = awardViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AwardScreenKt.onAwardAction(this.viewModel, this.navController);
            default:
                return DigAwardScreenKt.onDigAwardAction(this.viewModel, this.navController);
        }
    }
}
