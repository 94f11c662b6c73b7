/*
 * Wraps a single Function0 callback in a Function0 whose invoke hands that callback to one of
 * fourteen static calls, chosen by the int kind given at construction. Both fields are final, so
 * an instance always forwards the same callback to the same call, and invoke returns whatever that
 * call returns.
 */
package androidx.navigation.internal;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.evrolio.lite.base.ui.EvroLioLiteButtonKt;
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton;
import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.account.widgets.EvroLioWalletKt;
import com.evrolio.lite.modules.account.widgets.TransactionsItemKt;
import com.evrolio.lite.modules.map.osm.CompassViewKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class SwitchedCallbackFunction0 implements Function0 {
    public final int kind;
    public final Function0 callback;

    public SwitchedCallbackFunction0(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 12 each have their own case, and any other value, such as 13 or -1, falls
        // through to the compass call. Adding a case 13 would therefore move callers that now pass
        // 13 off the compass call.
        switch (this.kind) {
            case 0:
                return NavControllerImpl.h(this.callback);
            case 1:
                return Handshake.a(this.callback);
            case 2:
                return EvroLioLiteButtonKt.invokeOnClick(this.callback);
            case 3:
                return NavigationBarButton.runCloseAction(this.callback);
            case 4:
                return NavigationBarButton.runLeftArrowAction(this.callback);
            case 5:
                return NavigationBarButton.runBackAction(this.callback);
            case 6:
                return DeviceSettingKt.invokeSettingCallback(this.callback);
            case 7:
                return EvroLioWalletKt.invokeRemoteTokensCallback(this.callback);
            case 8:
                return EvroLioWalletKt.invokeRemoteTokensAction(this.callback);
            case 9:
                return TransactionsItemKt.invokeAction(this.callback);
            case 10:
                return OkHttpNetworkFetcher.c(this.callback);
            case 11:
                return OkHttpNetworkFetcher.b(this.callback);
            case 12:
                return OkHttpNetworkFetcher.e(this.callback);
            default:
                return CompassViewKt.invokeCompassCallback(this.callback);
        }
    }
}
