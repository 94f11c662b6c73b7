/*
 * Packs three captured values and a kind into one two-argument function, where the meaning of each
 * slot depends on kind. Kind 0 is a pointer callback for text-field selection that takes a
 * PointerInputChange and an Offset. Kind 1 calls outlinedTextFieldPlaceholder, and any other kind
 * calls dialogContent; both take the Composer and an Int as p1 and p2.
 */
package app.selection

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.evrolio.lite.base.ui.outlinedTextFieldPlaceholder
import com.evrolio.lite.modules.account.dialog.dialogContent
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import kotlin.jvm.internal.Ref

// kind selects which captured lambda body runs; the three captured values depend on it
class SelectionDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * This constructor stores focusRef in second and state in third. Kind 0 therefore reads first,
     * third, second, which restores the order anchorRef, state, focusRef that
     * TextFieldSelectionState.g expects.
     */
    constructor(anchorRef: Ref.LongRef, state: TextFieldSelectionState, focusRef: Ref.LongRef) :
        this(anchorRef, focusRef, state, 0)

    /**
     * The suppression covers the cast of first to () -> Unit, because a function type cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> TextFieldSelectionState.g(
            first as Ref.LongRef,
            third as TextFieldSelectionState,
            second as Ref.LongRef,
            p1 as PointerInputChange,
            p2 as Offset,
        )
        1 -> outlinedTextFieldPlaceholder(
            first as String,
            second as String,
            third as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        else -> dialogContent(
            first as () -> Unit,
            second as GiftPackInfoMode,
            third as AppConfigInfo,
            p1 as Composer,
            p2 as Int,
        )
    }
}
