/*
 * Bundles a mouse selection observer, a selection adjustment and a shared Boolean box into a
 * one-argument callback over pointer changes. Kind 0 forwards them with the PointerInputChange to
 * SelectionGesturesKt.f, and every other kind goes to SelectionGesturesKt.b with the same
 * arguments in the same order.
 */
package app.gesture

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// kind selects which captured lambda body runs
class SelectionGestureLambda(
    val observer: MouseSelectionObserver,
    val adjustment: SelectionAdjustment,
    val flag: Ref.BooleanRef,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> SelectionGesturesKt.f(observer, adjustment, flag, p1 as PointerInputChange)
        else -> SelectionGesturesKt.b(observer, adjustment, flag, p1 as PointerInputChange)
    }
}
