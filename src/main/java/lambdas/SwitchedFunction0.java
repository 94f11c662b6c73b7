/*
 * Defers one of three static calls, each taking the captured boolean and object, until invoke
 * runs. Kind 0 calls applyStatusBarAppearance with an Activity. Kind 1 passes a MutableSharedFlow
 * to a basic text field helper. Every other kind passes a LegacyPlatformTextInputServiceAdapter to
 * a core text field helper.
 */
package lambdas;

import android.app.Activity;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

import com.evrolio.lite.base.widgets.ChangeStatusBarColorKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

// Function0 shared by several lambdas; kind selects which body runs.
public final class SwitchedFunction0 implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public SwitchedFunction0(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The flag is passed first for kinds 1 and 2 but second for kind 0, matching each callee's
        // own parameter order.
        switch (kind) {
            case 0:
                return ChangeStatusBarColorKt.applyStatusBarAppearance((Activity) target, flag);
            case 1:
                return BasicTextFieldKt.k(flag, (MutableSharedFlow) target);
            default:
                return CoreTextFieldKt.o(flag, (LegacyPlatformTextInputServiceAdapter) target);
        }
    }

    /**
     * Acts as a shortcut for kind 0. It gives the same result as the three-argument constructor
     * called with kind 0, statusBarContrast as flag and activity as target.
     */
    public SwitchedFunction0(Activity activity, boolean statusBarContrast) {
        this.kind = 0;
        this.target = activity;
        this.flag = statusBarContrast;
    }
}
