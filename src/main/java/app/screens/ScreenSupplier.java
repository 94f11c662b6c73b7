/*
 * Bundles thirty no-argument functions into one Function0 class keyed by an index fixed at
 * construction; invoke calls the static target for that index and returns its result. Targets
 * include screen and dialog helpers, lazy initializers on TokenAccountsResponse and TokenList, and
 * drag-gesture, saveable-state, HTTP client config, image-loader and window-insets helpers.
 * Instances hold nothing besides the index, so two instances with the same index behave
 * identically.
 */
package app.screens;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import coil3.ImageLoader;
import coil3.RealImageLoaderKt;

import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.account.dialog.TopUpDialogKt;
import com.evrolio.lite.modules.account.dialog.TransactionInfoKt;
import com.evrolio.lite.modules.account.dialog.WithdrawDialogKt;
import com.evrolio.lite.solana.TokenAccountsResponse;
import com.evrolio.lite.solana.TokenList;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function0;

public final class ScreenSupplier implements Function0 {
    /**
     * Values 0 to 28 select a named case; anything else, including a negative value, reaches the
     * window-insets default.
     */
    public final int index;

    public ScreenSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 to 2 and 23 to 28 call helpers in the account, top-up, transaction-info
                // and withdraw screen files and return their results unchanged.
                return AccountScreenKt.noOpAction();
            case 1:
                return AccountScreenKt.noOpDismiss();
            case 2:
                return AccountScreenKt.noOpConfirm();
            case 3:
                return TokenAccountsResponse.lazyInitializer();
            case 4:
                return TokenList.lazyInitializer();
            case 5:
                return DragGestureDetectorKt.f();
            case 6:
                return DragGestureDetectorKt.p();
            case 7:
                return DragGestureDetectorKt.c();
            case 8:
                return DragGestureDetectorKt.s();
            case 9:
                return DragGestureDetectorKt.l();
            case 10:
                return DragGestureDetectorKt.d();
            case 11:
                return DragGestureDetectorKt.i();
            case 12:
                return DragGestureDetectorKt.a();
            case 13:
                // Cases 13 and 15 get a primitive boolean from their target, so it is boxed with
                // Boolean.valueOf to fit the Object return type. Every other case already returns
                // an object.
                return Boolean.valueOf(DragGestureDetectorKt.o());
            case 14:
                return DragGestureDetectorKt.b();
            case 15:
                return Boolean.valueOf(DragGestureDetectorKt.m());
            case 16:
                return SaveableStateHolderKt.a();
            case 17:
                return SaveableStateRegistryKt.a();
            case 18:
                return HttpClientConfig.d();
            case 19:
                return ImageLoader.Builder.f();
            case 20:
                return ImageLoader.Builder.h();
            case 21:
                return RealImageLoaderKt.b();
            case 22:
                return RealImageLoaderKt.a();
            case 23:
                return TopUpDialogKt.doNothing();
            case 24:
                return TopUpDialogKt.ignoreClick();
            case 25:
                return TransactionInfoKt.emptyDismissHandler();
            case 26:
                return TransactionInfoKt.emptyClickHandler();
            case 27:
                return WithdrawDialogKt.onDialogDismiss();
            case 28:
                return WithdrawDialogKt.doNothingOnLeftClick();
            default:
                return WindowInsetsPaddingKt.a();
        }
    }
}
