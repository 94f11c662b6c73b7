/*
 * Holds the captured arguments of two composables so the Compose runtime can re-invoke them later
 * with a Composer and an int. invoke forwards the stored flag and position, followed by those two
 * runtime values. Kind 0 calls recomposeChangeStatusBarColor with an Activity target, and every
 * other kind calls the core text field function with a TextFieldSelectionManager target.
 */
package lambdas;

import android.app.Activity;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import com.evrolio.lite.base.widgets.ChangeStatusBarColorKt;

import kotlin.jvm.functions.Function2;

// Composable recomposition lambda shared by several call sites; kind selects which one runs.
public final class SwitchedComposeFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int position;

    public SwitchedComposeFunction2(Object target, boolean flag, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                Composer composer = (Composer) arg0;
                // Unboxing arg1 throws NullPointerException if the runtime passes null. The same
                // cast and unbox is repeated in the default branch.
                int intValue = (Integer) arg1;
                return ChangeStatusBarColorKt.recomposeChangeStatusBarColor(activity, flag, position, composer, intValue);
            }
            default: {
                TextFieldSelectionManager manager = (TextFieldSelectionManager) target;
                Composer composer = (Composer) arg0;
                int intValue = (Integer) arg1;
                return CoreTextFieldKt.a(manager, flag, position, composer, intValue);
            }
        }
    }
}
