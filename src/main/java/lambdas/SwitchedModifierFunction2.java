/*
 * Recompose lambda for two composables that share one shape of arguments: a modifier, two ints, a
 * Composer and an int. invoke forwards the stored modifier and ints, followed by the runtime's two
 * arguments. Kind 0 calls recomposeDashedBorder, and every other kind calls the cursor-handle
 * function.
 */
package lambdas;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.lite.base.widgets.DashedBorderKt;

import kotlin.jvm.functions.Function2;

// Composable recomposition lambda taking a modifier; kind selects which one runs.
public final class SwitchedModifierFunction2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int primaryInt;
    public final int secondaryInt;

    /**
     * Parameter order differs from field order. Color goes to primaryInt, handlePosition goes to
     * secondaryInt, and kind comes third, so callers must pass arguments in exactly this order.
     */
    public SwitchedModifierFunction2(int color, int handlePosition, int kind, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.primaryInt = color;
        this.secondaryInt = handlePosition;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // A null arg1 throws NullPointerException when unboxed, and arg0 must be a
                // Composer or the cast fails.
                return DashedBorderKt.recomposeDashedBorder(modifier, primaryInt, secondaryInt, (Composer) arg0, (Integer) arg1);
            default:
                return AndroidCursorHandle_androidKt.c(modifier, primaryInt, secondaryInt, (Composer) arg0, (Integer) arg1);
        }
    }
}
