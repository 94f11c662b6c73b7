/*
 * Captures one TextFieldSelectionState and a kind so that a no-argument call forwards that state
 * to one of nine static helpers. The helpers are spread across TextFieldSelectionState,
 * TextFieldSelectionState_androidKt and BasicTextFieldKt. Nothing is computed in the constructor,
 * so all work happens when invoke runs.
 */
package app.selection;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the selection state callbacks, chosen by kind.
public final class SelectionStateCallback implements Function0 {
    public final int kind;
    public final TextFieldSelectionState state;

    public SelectionStateCallback(TextFieldSelectionState textFieldSelectionState, int i2) {
        this.kind = i2;
        this.state = textFieldSelectionState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 go to TextFieldSelectionState, 3 to 5 to TextFieldSelectionState_androidKt,
        // and 6 and 7 to BasicTextFieldKt. Any other value, including 8, reaches
        // BasicTextFieldKt.a.
        switch (this.kind) {
            case 0:
                return TextFieldSelectionState.d(this.state);
            case 1:
                return TextFieldSelectionState.n(this.state);
            case 2:
                return TextFieldSelectionState.c(this.state);
            case 3:
                return TextFieldSelectionState_androidKt.d(this.state);
            case 4:
                return TextFieldSelectionState_androidKt.a(this.state);
            case 5:
                return TextFieldSelectionState_androidKt.g(this.state);
            case 6:
                return BasicTextFieldKt.d(this.state);
            case 7:
                return BasicTextFieldKt.g(this.state);
            default:
                return BasicTextFieldKt.a(this.state);
        }
    }
}
