/*
 * Captures the activity, wallet result sender, snackbar host state, both view models, the action
 * callback and two ints. On each call it forwards them, with the Composer and changed value, to
 * one of two MainScreenKt functions. The variant set at construction fixes which function is
 * called.
 */
package app.main;

import androidx.activity.ComponentActivity;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.evrolio.lite.modules.account.auth.AuthViewModel;
import com.evrolio.lite.modules.main.MainScreenKt;
import com.evrolio.lite.modules.main.MainViewModel;
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenComposable implements Function2 {
    /**
     * variant is used only to select the target and is never forwarded to either function.
     */
    public final int variant;
    public final Function1 onAction;
    public final int index;
    public final SnackbarHostState snackbarHostState;
    public final AuthViewModel authViewModel;
    public final int count;
    public final ComponentActivity activity;
    public final ActivityResultSender sender;
    public final MainViewModel mainViewModel;

    /**
     * index and count are passed through untouched; nothing here checks that index is below count
     * or that either is non-negative.
     */
    public MainScreenComposable(
        ComponentActivity activity,
        ActivityResultSender sender,
        SnackbarHostState snackbarHostState,
        AuthViewModel authViewModel,
        MainViewModel mainViewModel,
        Function1 onAction,
        int index,
        int count,
        int variant
    ) {
        this.variant = variant;
        this.activity = activity;
        this.sender = sender;
        this.snackbarHostState = snackbarHostState;
        this.authViewModel = authViewModel;
        this.mainViewModel = mainViewModel;
        this.onAction = onAction;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only variant 0 selects routeTransferRecompose, and every other value, for example 1 or
        // -3, reaches mainScreenRecompose. Both calls use identical argument lists, so the two
        // targets must keep matching parameter orders.
        switch (this.variant) {
            case 0:
                return MainScreenKt.routeTransferRecompose(
                    this.activity,
                    this.sender,
                    this.snackbarHostState,
                    this.authViewModel,
                    this.mainViewModel,
                    this.onAction,
                    this.index,
                    this.count,
                    (Composer) composer,
                    (Integer) changed
                );
            default:
                return MainScreenKt.mainScreenRecompose(
                    this.activity,
                    this.sender,
                    this.snackbarHostState,
                    this.authViewModel,
                    this.mainViewModel,
                    this.onAction,
                    this.index,
                    this.count,
                    (Composer) composer,
                    (Integer) changed
                );
        }
    }
}
