/*
 * Holds the captured arguments of several composables so the Compose runtime can re-invoke them
 * with a Composer and an int. invoke casts the two stored objects to the types the chosen kind
 * expects, then forwards them with the two stored ints ahead of the runtime's arguments. Three
 * constructors fill the same five fields. The general constructor takes kind explicitly, and the
 * other two fix kind to 8 or 6 and place their arguments into the slots those cases read.
 */
package lambdas;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavHostController;

import com.evrolio.lite.base.widgets.PermissionsDialogKt;
import com.evrolio.lite.modules.account.WithdrawScreenKt;
import com.evrolio.lite.modules.account.WithdrawViewModel;
import com.evrolio.lite.modules.account.history.RevenueHistoryKt;
import com.evrolio.lite.modules.account.history.RevenueHistoryViewModel;
import com.evrolio.lite.modules.map.OSMScreenKt;
import com.evrolio.lite.modules.map.OpenStreetMapViewModel;
import com.evrolio.lite.modules.map.dialog.DigGameplayKt;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

// Composable recomposition lambda for screens taking two arguments; kind selects which one runs.
public final class SwitchedScreenFunction2 implements Function2 {
    /**
     * The two dedicated constructors fix kind to 6 or 8. The general constructor accepts any
     * value, and anything outside 0 to 7 ends in the default dig-gameplay branch.
     */
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final int changedNext;

    /**
     * Stores onDismissRequest in second and onAction in first, the reverse of parameter order.
     * This matters because the default branch reads second as the Function0 and first as the
     * Function1.
     */
    public SwitchedScreenFunction2(Function0 onDismissRequest, Function1 onAction, int changed, int changedNext) {
        this.kind = 8;
        this.second = onDismissRequest;
        this.first = onAction;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    public SwitchedScreenFunction2(Object first, Object second, int changed, int changedNext, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Maps index to changed and key to second so that case 6 can pass them back in the order
     * provider, index, key, updateInfo. For example, index 3 with key k yields
     * PagerLazyLayoutItemProvider.a(provider, 3, k, updateInfo, composer, arg1).
     */
    public SwitchedScreenFunction2(PagerLazyLayoutItemProvider pagerLazyLayout, int index, Object key, int updateInfo) {
        this.kind = 6;
        this.first = pagerLazyLayout;
        this.changed = index;
        this.second = key;
        this.changedNext = updateInfo;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each case casts first and second itself, so a stored object of the wrong type surfaces
        // as ClassCastException only during recomposition. Unboxing a null arg1 throws
        // NullPointerException.
        switch (kind) {
            case 0: {
                String permission = (String) first;
                Function0 onDialogDismissRequest = (Function0) second;
                Composer composer = (Composer) arg0;
                int intValue = (Integer) arg1;
                return PermissionsDialogKt.recomposePermissionsDialog(permission, onDialogDismissRequest, changed, changedNext, composer, intValue);
            }
            case 1:
                return WithdrawScreenKt.recomposeWithdrawScreen((NavHostController) first, (WithdrawViewModel) second, changed, changedNext, (Composer) arg0, (Integer) arg1);
            case 2:
                return RevenueHistoryKt.recomposeRevenueHistory((NavHostController) first, (RevenueHistoryViewModel) second, changed, changedNext, (Composer) arg0, (Integer) arg1);
            case 3:
                // Cases 3 and 4 both expect a Lifecycle.Event in second but differ in first: kind
                // 3 expects a single MutablePermissionState, and kind 4 expects a List.
                return PermissionsUtilKt.e((MutablePermissionState) first, (Lifecycle.Event) second, changed, changedNext, (Composer) arg0, (Integer) arg1);
            case 4:
                return PermissionsUtilKt.d((List) first, (Lifecycle.Event) second, changed, changedNext, (Composer) arg0, (Integer) arg1);
            case 5:
                // Case 5 and case 6 have no braces, so koin, content and provider are scoped to
                // the rest of the switch. Declaring a local with one of those names in a later
                // case would not compile.
                Koin koin = (Koin) first;
                Function2 content = (Function2) second;
                return KoinApplicationKt.r(koin, content, changed, changedNext, (Composer) arg0, (Integer) arg1);
            case 6:
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) first;
                return PagerLazyLayoutItemProvider.a(provider, changed, second, changedNext, (Composer) arg0, (Integer) arg1);
            case 7:
                return OSMScreenKt.recomposeOSMScreen((NavHostController) first, (OpenStreetMapViewModel) second, changed, changedNext, (Composer) arg0, (Integer) arg1);
            default: {
                Function0 mDismissRequest = (Function0) second;
                Function1 onAction = (Function1) first;
                Composer composer = (Composer) arg0;
                int intValue = (Integer) arg1;
                return DigGameplayKt.redrawDigGameplay(mDismissRequest, onAction, changed, changedNext, composer, intValue);
            }
        }
    }
}
