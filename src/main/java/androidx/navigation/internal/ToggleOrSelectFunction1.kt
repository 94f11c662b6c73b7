/*
 * Holds a captured Boolean and four other values, and has only two public constructors. Each
 * constructor fixes caseId to 0 or 1 and stores its arguments in a different slot order, so caseId
 * can only ever be 0 or 1.
 */
package androidx.navigation.internal

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import java.io.Serializable
import kotlin.jvm.internal.Ref

/** Single-argument function with a captured flag; the constructor used decides the target. */
class ToggleOrSelectFunction1 private constructor(
    val caseId: Int,
    val capture0: Boolean,
    val capture1: Serializable,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?
) : (Any?) -> Any? {

    /**
     * Sets caseId 0 and stores flag, firstRef, secondRef, controller and deque in capture0 to
     * capture4, in that order.
     */
    constructor(
        firstRef: Ref.BooleanRef,
        secondRef: Ref.BooleanRef,
        controller: NavControllerImpl,
        flag: Boolean,
        deque: ArrayDeque<*>
    ) : this(0, flag, firstRef, secondRef, controller, deque)

    /**
     * Sets caseId 1, but with slots swapped: capture0 gets flag, capture1 firstRef, capture2
     * state, capture3 handle and capture4 secondRef.
     */
    constructor(
        handle: Handle,
        state: TextFieldSelectionState,
        firstRef: Ref.LongRef,
        secondRef: Ref.LongRef,
        flag: Boolean
    ) : this(1, flag, firstRef, state, handle, secondRef)

    /**
     * Each branch reads the slots in the order its constructor filled them. The flag always sits
     * in capture0 and is placed in the middle of the target's parameter list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (caseId) {
            // capture1 is declared Serializable so that both a BooleanRef and a LongRef can be
            // stored in it; it is cast back to the specific ref type here. The else branch serves
            // only caseId 1.
            0 -> NavControllerImpl.o(
                capture1 as Ref.BooleanRef,
                capture2 as Ref.BooleanRef,
                capture3 as NavControllerImpl,
                capture0,
                capture4 as ArrayDeque<*>,
                input as NavBackStackEntry
            )
            else -> TextFieldSelectionState.o(
                capture1 as Ref.LongRef,
                capture2 as TextFieldSelectionState,
                capture0,
                capture3 as Handle,
                capture4 as Ref.LongRef,
                input as Offset
            )
        }
}
