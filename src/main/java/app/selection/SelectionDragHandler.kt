/*
 * Adapts a two-argument pointer callback (a PointerInputChange and an Offset) into a call to
 * TextFieldSelectionState.i. A handle, the selection state, two shared Long boxes and an isStart
 * flag are fixed at construction and passed along with each call.
 */
package app.selection

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class SelectionDragHandler(
    val handle: Handle,
    val state: TextFieldSelectionState,
    val anchorRef: Ref.LongRef,
    val focusRef: Ref.LongRef,
    val isStart: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        TextFieldSelectionState.i(
            anchorRef, state, handle, focusRef, isStart,
            p1 as PointerInputChange, p2 as Offset,
        )
}
