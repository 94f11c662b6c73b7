/*
 * Holds the navigation controller, the tab-index state, both view models, the wallet result sender
 * and the action callback. When called with a NavGraphBuilder, it hands all of them with the
 * builder to MainScreenKt.buildNavGraph and returns that call's result. The argument must be a
 * NavGraphBuilder, or the cast throws ClassCastException.
 */
package app.main;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.modules.main.MainViewModel;
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import kotlin.jvm.functions.Function1;

public final class MainNavGraphAction implements Function1 {
    public final MainViewModel mainViewModel;
    public final Function1 onAction;
    public final ActivityResultSender activityResultSender;
    public final NavHostController navController;
    public final AuthViewModel authViewModel;
    public final MutableIntState tabIndexState;

    public MainNavGraphAction(
        MutableIntState tabIndexState,
        NavHostController navController,
        AuthViewModel authViewModel,
        MainViewModel mainViewModel,
        ActivityResultSender activityResultSender,
        Function1 onAction
    ) {
        this.tabIndexState = tabIndexState;
        this.navController = navController;
        this.activityResultSender = activityResultSender;
        this.authViewModel = authViewModel;
        this.onAction = onAction;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object navGraphBuilder) {
        // buildNavGraph takes its arguments in an order unlike the constructor's:
        // activityResultSender comes before authViewModel, and mainViewModel comes after onAction.
        // The builder is passed last.
        return MainScreenKt.buildNavGraph(
            this.tabIndexState,
            this.navController,
            this.activityResultSender,
            this.authViewModel,
            this.onAction,
            this.mainViewModel,
            (NavGraphBuilder) navGraphBuilder
        );
    }
}
