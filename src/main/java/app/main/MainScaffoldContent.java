/*
 * Keeps the same six captured objects as the nav-graph callback and supplies them to
 * MainScreenKt.pageContent whenever it is invoked. This lets the page body combine the scaffold's
 * padding with the shared navigation, tab-index and view-model state.
 */
package app.main;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.modules.main.MainViewModel;
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Scaffold content callback. It receives the scaffold's PaddingValues, a Composer and the changed
 * value, and forwards them with the captured state to pageContent.
 */
public final class MainScaffoldContent implements Function3 {
    public final MainViewModel mainViewModel;
    public final ActivityResultSender activityResultSender;
    public final NavHostController navController;
    public final Function1 onAction;
    public final MutableIntState tabIndexState;
    public final AuthViewModel authViewModel;

    public MainScaffoldContent(
        MutableIntState tabIndexState,
        NavHostController navController,
        AuthViewModel authViewModel,
        MainViewModel mainViewModel,
        ActivityResultSender activityResultSender,
        Function1 onAction
    ) {
        this.navController = navController;
        this.activityResultSender = activityResultSender;
        this.authViewModel = authViewModel;
        this.onAction = onAction;
        this.mainViewModel = mainViewModel;
        this.tabIndexState = tabIndexState;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        // The captured values go first, in pageContent's own order with tabIndexState last among
        // them, and the three call arguments follow. Any argument of the wrong runtime type makes
        // its cast throw ClassCastException, including a changed value that is not an Integer.
        return MainScreenKt.pageContent(
            this.navController,
            this.activityResultSender,
            this.authViewModel,
            this.onAction,
            this.mainViewModel,
            this.tabIndexState,
            (PaddingValues) paddingValues,
            (Composer) composer,
            (Integer) changed
        );
    }
}
