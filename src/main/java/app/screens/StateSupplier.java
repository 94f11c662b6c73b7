/*
 * Turns a captured MutableState and an index into a no-argument callback: invoke hands the state
 * to one of twelve static helpers and returns what that helper returns. Most targets are in the
 * account, withdraw, revenue-history and map screen files, and the rest are in Compose text and
 * context-menu code. Only the state reference is captured, so several callbacks built over the
 * same state all act on the same holder.
 */
package app.screens;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.MutableState;

import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.account.WithdrawScreenKt;
import com.evrolio.lite.modules.account.history.RevenueHistoryKt;
import com.evrolio.lite.modules.map.OSMScreenKt;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int index;
    /**
     * The constructor stores the same reference the caller passed, so whatever a helper does to
     * this state is seen by every other holder of it.
     */
    public final MutableState state;

    public StateSupplier(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AccountScreenKt.hideDialog(this.state);
            case 1:
                return AccountScreenKt.hideBottomSheet(this.state);
            case 2:
                return WithdrawScreenKt.hideWithdrawDialog(this.state);
            case 3:
                return RevenueHistoryKt.onRefreshStart(this.state);
            case 4:
                return RevenueHistoryKt.dismissGiftBox(this.state);
            case 5:
                // Cases 5 and 10 and the default forward to Compose text and context-menu helpers
                // rather than screen files. Any index above 10 or below 0 reaches the default.
                return BasicTextKt.o(this.state);
            case 6:
                return OSMScreenKt.dismissPanel(this.state);
            case 7:
                return OSMScreenKt.dismissPopup(this.state);
            case 8:
                return OSMScreenKt.dismissOverlay(this.state);
            case 9:
                return OSMScreenKt.dismissSheet(this.state);
            case 10:
                return AndroidTextContextMenuToolbarProvider_androidKt.b(this.state);
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(this.state);
        }
    }
}
