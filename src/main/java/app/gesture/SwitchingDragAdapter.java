/*
 * Turns a stored Function1 and a selector into a Function3. Its invoke casts the three untyped
 * arguments for the chosen branch and forwards them together with the stored function. Kind 0
 * reads the arguments as two pointer changes and an offset; every other kind reads them as a
 * throwable, an untyped value and a coroutine context.
 */
package app.gesture;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class SwitchingDragAdapter implements Function3 {

    public final int kind;
    public final Function1 function;

    public SwitchingDragAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                PointerInputChange change = (PointerInputChange) first;
                PointerInputChange change2 = (PointerInputChange) second;
                Offset offset = (Offset) third;
                // The stored function is passed first, ahead of the three cast arguments.
                return DragGestureDetectorKt.k(this.function, change, change2, offset);
            default:
                Throwable throwable = (Throwable) first;
                Object value = second;
                return CancellableContinuationImpl.a(this.function, throwable, value, (CoroutineContext) third);
        }
    }
}
