/*
 * Binds a TextFieldMagnifierNodeImpl28 to a kind. A one-argument call then forwards the node to a
 * static method on its class, together with either a Density for kind 0 or a DpSize for any other
 * kind.
 */
package app.selection;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the magnifier node callbacks, chosen by kind.
public final class MagnifierCallback implements Function1 {
    /**
     * The argument's expected type follows from kind, and passing the other type throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierCallback(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i2) {
        this.kind = i2;
        this.node = textFieldMagnifierNodeImpl28;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(this.node, (Density) obj);
            default:
                return TextFieldMagnifierNodeImpl28.a(this.node, (DpSize) obj);
        }
    }
}
