/*
 * Binds two shared Long boxes and a TextFieldSelectionState into a no-argument function. Kinds 0,
 * 1 and 2 call f, e and h, and any other kind calls j, each with startRef, state and endRef in
 * that order.
 */
package app.selection

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

// kind selects which captured lambda body runs
class SelectionStateLambda(
    val startRef: Ref.LongRef,
    val state: TextFieldSelectionState,
    val endRef: Ref.LongRef,
    val kind: Int,
) : () -> Any? {
    /**
     * This constructor takes endRef before state and reorders them, so both argument orders build
     * the same object.
     */
    constructor(startRef: Ref.LongRef, endRef: Ref.LongRef, state: TextFieldSelectionState, kind: Int) :
        this(startRef, state, endRef, kind)

    override fun invoke(): Any? =
        when (kind) {
            0 -> TextFieldSelectionState.f(startRef, state, endRef)
            1 -> TextFieldSelectionState.e(startRef, state, endRef)
            2 -> TextFieldSelectionState.h(startRef, state, endRef)
            else -> TextFieldSelectionState.j(startRef, state, endRef)
        }
}
