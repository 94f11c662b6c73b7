/*
 * Carries the captured values of one of two callbacks, with kind set by whichever public
 * constructor is used. The FloatArray form (kind 0) passes each ParagraphInfo to MultiParagraph.a.
 * The Rect form (kind 1) passes each ContentDrawScope to BorderModifierNode.e along with a
 * nullable ColorFilter.
 */
package app.layout

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import java.io.Serializable
import kotlin.jvm.internal.Ref

// kind selects which captured lambda body runs
class LayoutLambda private constructor(
    val kind: Int,
    val offsetValue: Long,
    val target: Any,
    val holder: Serializable,
    val filter: Any?,
) : (Any?) -> Any? {
    constructor(offsetValue: Long, target: FloatArray, holder: Ref.IntRef, filter: Ref.FloatRef) :
        this(0, offsetValue, target, holder, filter)

    constructor(target: Rect, holder: Ref.ObjectRef<*>, offsetValue: Long, filter: ColorFilter?) :
        this(1, offsetValue, target, holder, filter)

    /**
     * The stored fields are cast back to the types of the constructor that set kind. The private
     * constructor can only be called from inside the class, so these field casts cannot fail; only
     * a wrongly typed p1 can.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> MultiParagraph.a(
            offsetValue, target as FloatArray, holder as Ref.IntRef, filter as Ref.FloatRef, p1 as ParagraphInfo,
        )
        else -> BorderModifierNode.e(
            target as Rect, holder as Ref.ObjectRef<*>, offsetValue, filter as ColorFilter?, p1 as ContentDrawScope,
        )
    }
}
