/*
 * Binds a NavHostController to one of three navigation calls, chosen by the selector, and runs
 * that call on invoke, returning its result. Kind 0 calls AuthThirdKt.navigateBack and kind 1
 * calls DeviceSettingKt.navigateFromDeviceSetting. Every other value, not only 2, calls
 * OSMScreenKt.navigateFromMap.
 */
package app.nav;

import androidx.navigation.NavHostController;

import com.evrolio.lite.modules.account.auth.AuthThirdKt;
import com.evrolio.lite.modules.account.setting.DeviceSettingKt;
import com.evrolio.lite.modules.map.OSMScreenKt;

import kotlin.jvm.functions.Function0;

public final class NavRouteSupplier implements Function0 {

    public final int kind;
    public final NavHostController navController;

    public NavRouteSupplier(NavHostController navHostController, int i) {
        this.kind = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthThirdKt.navigateBack(this.navController);
            case 1:
                return DeviceSettingKt.navigateFromDeviceSetting(this.navController);
            default:
                return OSMScreenKt.navigateFromMap(this.navController);
        }
    }
}
