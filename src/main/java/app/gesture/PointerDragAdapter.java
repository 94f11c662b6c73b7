/*
 * Adapts a Function3 call to DragGestureDetectorKt.j by casting the three untyped arguments, in
 * order, to two PointerInputChange values and an Offset. Any other argument types fail with
 * ClassCastException.
 */
package app.gesture;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function3;

public final class PointerDragAdapter implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return DragGestureDetectorKt.j((PointerInputChange) first, (PointerInputChange) second, (Offset) third);
    }
}
