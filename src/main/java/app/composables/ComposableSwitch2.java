/*
 * Packs one of seven composable calls into a Function2 so it can be handed on as a Composer-taking
 * lambda: the constructor stores one int argument and a selector, and invoke forwards that int,
 * with the Composer and int it receives, to the chosen function.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import com.evrolio.lite.base.ui.navigation.top.NavigationBarKt;
import com.evrolio.lite.base.widgets.PermissionsDialogKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.campaign.CampaignKt;
import com.evrolio.lite.modules.leaderboard.LeaderboardScreenKt;
import com.evrolio.lite.modules.map.dialog.RotatingChestAnimationKt;
import com.evrolio.lite.modules.map.widget.KeepScreenOnKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSwitch2 implements Function2 {

    // Selects which composable invoke() forwards to.
    public final int kind;
    public final int factoryIntArg;

    /**
     * The first parameter becomes factoryIntArg and the second the selector, the reverse of the
     * field order; swapping them at a call site picks a different composable.
     */
    public ComposableSwitch2(int i, int i2) {
        this.kind = i2;
        this.factoryIntArg = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if obj2 is null, and an argument of the wrong type
        // throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return KeepScreenOnKt.recomposeKeepScreenOn(factoryIntArg, composer, intValue);
            case 1:
                return NavigationBarKt.navigationBarPreviewUpdate(factoryIntArg, composer, intValue);
            case 2:
                return PermissionsDialogKt.recomposePermissionsDialogPreview(factoryIntArg, composer, intValue);
            case 3:
                return TransactionsItemKt.revenueHistoryEmptyStateUpdate(factoryIntArg, composer, intValue);
            case 4:
                return CampaignKt.recomposeCampaignEmptyState(factoryIntArg, composer, intValue);
            case 5:
                return LeaderboardScreenKt.recomposeLeaderboardScreen(factoryIntArg, composer, intValue);
            // Selector 6 and every value outside 0 to 5, negatives included, land here.
            default:
                return RotatingChestAnimationKt.recomposeRotatingChestAnimation(factoryIntArg, composer, intValue);
        }
    }
}
