/*
 * Holds the arguments of one of two composable calls and replays them when invoked with a Composer
 * and an Integer. The constructor used fixes the index. The one taking AppConfigInfo sets 0 and
 * routes to AccountScreenKt; the one taking a second Function0 sets 1 and routes to
 * WithdrawDialogKt. The payload field carries the argument that differs between them, and invoke
 * casts it back to the type its constructor stored.
 */
package app.screens;

import androidx.compose.runtime.Composer;

import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.account.dialog.WithdrawDialogKt;
import com.evrolio.lite.service.repository.config.AppConfigInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    public final Function0 callback;
    // AppConfigInfo for the account variant, Function0 for the withdraw dialog variant
    public final Object payload;
    public final boolean flag;
    public final int changed;
    public final int defaultFlags;

    /**
     * Sets index 0, so invoke later casts payload to AppConfigInfo. The two constructors differ
     * only in the type of their second parameter, and overload resolution uses that to pick the
     * variant.
     */
    public ScreenContentLambda(boolean z, AppConfigInfo appConfigInfo, Function0 function0, int i, int i2) {
        this.index = 0;
        this.flag = z;
        this.payload = appConfigInfo;
        this.callback = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // This cast cannot fail for an instance with index 0, because only this
                // constructor sets index 0 and it stores an AppConfigInfo or null in payload.
                AppConfigInfo appConfigInfo = (AppConfigInfo) this.payload;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AccountScreenKt.recomposeAppConfigCard(this.flag, appConfigInfo, this.callback, this.changed, this.defaultFlags, composer, intValue);
            default:
                Function0 function0 = (Function0) this.payload;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean flag = this.flag;
                // The argument order differs from case 0: callback comes before the payload
                // function here, and both are Function0.
                return WithdrawDialogKt.recomposeWithdrawDialog(flag, this.callback, function0, this.changed, this.defaultFlags, composer2, intValue2);
        }
    }

    /**
     * Sets index 1. The first Function0 goes to callback and the second to payload, which invoke
     * passes as the third argument of the dialog call.
     */
    public ScreenContentLambda(boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.index = 1;
        this.flag = z;
        this.callback = function0;
        this.payload = function02;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
