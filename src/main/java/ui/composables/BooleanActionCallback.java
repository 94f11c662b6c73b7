/*
 * Captures a boolean and a no-argument function so one Function0 class can call one of three
 * targets: variant 0, variant 1 and any other value each pass the flag and the action, in that
 * order, to a different static function and return its result.
 */
package ui.composables;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;

import com.evrolio.lite.base.ui.EvroLioLiteLoadButtonKt;
import com.evrolio.lite.modules.account.AccountScreenKt;

import kotlin.jvm.functions.Function0;

public final class BooleanActionCallback implements Function0 {

    public final boolean flag;
    // Selects which call invoke() performs.
    public final int variant;
    public final Function0 action;

    /**
     * The variant comes second here, between the flag and the action, unlike the other wrappers
     * that take it last.
     */
    public BooleanActionCallback(boolean flag, int i, Function0 action) {
        this.variant = i;
        this.flag = flag;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return EvroLioLiteLoadButtonKt.a(this.flag, this.action);
            case 1:
                return ContextMenuUi_androidKt.f(this.flag, (Function0) this.action);
            default:
                return AccountScreenKt.k(this.flag, (Function0) this.action);
        }
    }
}
