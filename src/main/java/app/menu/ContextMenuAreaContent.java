/*
 * Captures the arguments of a context-menu composable so it can be called later as a Function2 of
 * (Composer, Integer). The constructor stores the menu state, a Function0, a modifier, a Function1
 * and two int values. invoke unboxes its second argument and passes everything unchanged to one of
 * two static ContextMenuArea_androidKt entry points, chosen by the index.
 */
package app.menu;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaContent implements Function2 {
    public final int index;
    public final Function0 onClick;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int firstInt;
    public final int secondInt;
    public final ContextMenuState state;

    /**
     * The index is the last constructor parameter. The two ints before it are only captured for
     * the target and play no part in dispatch.
     */
    public ContextMenuAreaContent(ContextMenuState contextMenuState, Function0 function0, Modifier modifier, Function1 function1, int i, int i2, int i3) {
        this.index = i3;
        this.state = contextMenuState;
        this.onClick = function0;
        this.modifier = modifier;
        this.onDismiss = function1;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer; unboxing a null here throws
                // NullPointerException before the target runs.
                int intValue = ((Integer) obj2).intValue();
                return ContextMenuArea_androidKt.b(this.state, this.onClick, this.modifier, this.onDismiss, this.firstInt, this.secondInt, composer, intValue);
            // Any index other than 0 selects the second entry point, with the same argument order.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ContextMenuArea_androidKt.c(this.state, this.onClick, this.modifier, this.onDismiss, this.firstInt, this.secondInt, composer2, intValue2);
        }
    }
}
