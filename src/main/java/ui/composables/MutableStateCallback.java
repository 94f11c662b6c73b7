/*
 * Wraps a MutableState as a one-argument Kotlin function: invoke() casts the argument to the type
 * the chosen variant expects and passes it with the state to one of four static functions,
 * returning that function's result.
 */
package ui.composables;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import com.evrolio.lite.base.ui.EvroLioLiteInputTextFieldKt;
import com.evrolio.lite.modules.account.dialog.TopUpDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MutableStateCallback implements Function1 {

    // Selects which call invoke() performs.
    public final int variant;
    public final MutableState state;

    public MutableStateCallback(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 expects a FocusState, variant 1 a String, variant 2 a List; any variant from 3
        // on, or negative, expects a TextSubstitutionValue.
        switch (this.variant) {
            case 0:
                return EvroLioLiteInputTextFieldKt.b(this.state, (FocusState) obj);
            case 1:
                return TopUpDialogKt.d(this.state, (String) obj);
            case 2:
                return BasicTextKt.p(this.state, (List) obj);
            default:
                return BasicTextKt.b(this.state, (TextAnnotatedStringNode.TextSubstitutionValue) obj);
        }
    }
}
