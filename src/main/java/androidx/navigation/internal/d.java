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

/**
 * Single Function0 that forwards the stored function to one of fourteen targets. The selector is
 * fixed at construction and never changes afterwards.
 */
public final class d implements Function0 {
    public final int a;
    public final Function0 b;

    public d(int i, Function0 function0) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 12 pick an explicit case. Any other value, negatives included, falls
        // to the compass callback, so renumbering a case silently reroutes its callers.
        switch (this.a) {
            case 0:
                return NavControllerImpl.h(this.b);
            case 1:
                return Handshake.a(this.b);
            case 2:
                return EvroLioLiteButtonKt.invokeOnClick(this.b);
            case 3:
                return NavigationBarButton.runCloseAction(this.b);
            case 4:
                return NavigationBarButton.runLeftArrowAction(this.b);
            case 5:
                return NavigationBarButton.runBackAction(this.b);
            case 6:
                return DeviceSettingKt.invokeSettingCallback(this.b);
            case 7:
                return EvroLioWalletKt.invokeRemoteTokensCallback(this.b);
            case 8:
                return EvroLioWalletKt.invokeRemoteTokensAction(this.b);
            case 9:
                return TransactionsItemKt.invokeAction(this.b);
            case 10:
                return OkHttpNetworkFetcher.c(this.b);
            case 11:
                return OkHttpNetworkFetcher.b(this.b);
            case 12:
                return OkHttpNetworkFetcher.e(this.b);
            default:
                return CompassViewKt.invokeCompassCallback(this.b);
        }
    }
}
