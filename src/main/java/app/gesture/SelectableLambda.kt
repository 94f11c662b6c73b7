/*
 * Wraps a shared, mutable Ref.BooleanRef into a one-argument function. Kind 0 passes the flag and
 * a SelectableInfo to SelectionLayoutKt.a, and every other kind passes it with a TraversableNode
 * to ClickableKt.a.
 */
package app.gesture

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

// kind selects which captured lambda body runs
class SelectableLambda(
    val flag: Ref.BooleanRef,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> SelectionLayoutKt.a(flag, p1 as SelectableInfo)
        else -> ClickableKt.a(flag, p1 as TraversableNode)
    }
}
