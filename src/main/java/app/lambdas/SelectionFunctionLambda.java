/*
 * One Function1 shape serves two unrelated uses, and which one depends on the constructor that
 * ran. The StringBuilder constructor sets variant 0 and sends each Byte to a Ktor codec helper.
 * The OffsetProvider constructor sets variant 1 and sends a semantics receiver to a
 * selection-handle helper. Both uses share the three fields, so the field names fit only the
 * second use.
 */
package app.lambdas;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class SelectionFunctionLambda implements Function1 {
    public final boolean $activeHandle;
    /**
     * Declared as Object so one field can hold the StringBuilder for variant 0 or the
     * OffsetProvider for variant 1.
     */
    public final Object $drawHandle;
    public final boolean $isLeft;
    // 0: byte encoding into a StringBuilder, 1: selection handle semantics.
    public final int kind;

    /**
     * Fixes the variant at 0; the builder is stored by reference, so the helper receives the
     * caller's own StringBuilder on each call.
     */
    public SelectionFunctionLambda(boolean isLeft, StringBuilder drawHandle, boolean activeHandle) {
        this.kind = 0;
        this.$isLeft = isLeft;
        this.$drawHandle = drawHandle;
        this.$activeHandle = activeHandle;
    }

    public SelectionFunctionLambda(OffsetProvider drawHandle, boolean isLeft, boolean activeHandle) {
        this.kind = 1;
        this.$drawHandle = drawHandle;
        this.$isLeft = isLeft;
        this.$activeHandle = activeHandle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                StringBuilder builder = (StringBuilder) this.$drawHandle;
                // The argument must be a non-null Byte, or unboxing throws.
                byte byteValue = (Byte) argument;
                // The builder sits between the two flags here, matching this constructor's
                // parameter order rather than the field order.
                return CodecsKt.b(this.$isLeft, builder, this.$activeHandle, byteValue);
            default:
                OffsetProvider offsetProvider = (OffsetProvider) this.$drawHandle;
                boolean activeHandle = this.$activeHandle;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) argument;
                // Here the reference comes first and the receiver last, with both flags between
                // them.
                return AndroidSelectionHandles_androidKt.d(offsetProvider, this.$isLeft, activeHandle, semanticsPropertyReceiver);
        }
    }
}
