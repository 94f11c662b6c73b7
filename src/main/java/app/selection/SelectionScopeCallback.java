/*
 * Captures a coroutine scope and a one-argument callback so that a later no-argument call can hand
 * both to a selection helper. Kind 0 uses TextFieldSelectionState_androidKt, and any other kind
 * uses TextFieldSelectionManager_androidKt.
 */
package app.selection;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Dispatches to one of the scope-bound selection callbacks, chosen by kind.
public final class SelectionScopeCallback implements Function0 {
    public final Function1 callback;
    /**
     * These fields are set once in the constructor and only read by invoke, so repeated calls pass
     * the same scope and callback each time.
     */
    public final int kind;
    public final CoroutineScope scope;

    public SelectionScopeCallback(CoroutineScope coroutineScope, Function1 function1, int i2) {
        this.kind = i2;
        this.scope = coroutineScope;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionState_androidKt.c(this.scope, this.callback);
            default:
                return TextFieldSelectionManager_androidKt.a(this.scope, this.callback);
        }
    }
}
