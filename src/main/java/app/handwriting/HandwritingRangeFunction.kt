/*
 * Turns each regex MatchResult into a call that also receives two mutable Ref.IntRef boxes shared
 * with whoever built this object. Kind 0 routes to HandwritingGestureApi34.a, and anything else
 * routes to HandwritingGestureApi34.c.
 */
package app.handwriting

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

// kind selects which captured lambda body runs for the match
class HandwritingRangeFunction(
    val startRef: Ref.IntRef,
    val endRef: Ref.IntRef,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p = p1 as MatchResult
        return when (kind) {
            0 -> HandwritingGestureApi34.a(startRef, endRef, p)
            else -> HandwritingGestureApi34.c(startRef, endRef, p)
        }
    }
}
