/*
 * Two-argument version of the captured-value dispatcher: two values are captured at construction
 * and two more arrive with each call. invoke casts all four to the types the chosen target needs
 * and returns its result unchanged. Cases 0, 2 and 4 receive a Composer and an Int, so the caller
 * must pass them in that order.
 */
package app.ui.dispatch

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.d
import androidx.compose.foundation.lazy.grid.f
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.a
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.e
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.f as selectionManagerF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.b
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.evrolio.lite.MainActivity
import com.evrolio.lite.base.ui.textFieldLabelContent
import com.evrolio.lite.base.widgets.renderPermissionsDialogContent
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Two-argument function that forwards its captured values to the target selected by [caseId]. */
class CaseDispatchFunction2(
    val capture0: Any?,
    val capture1: Any?,
    val caseId: Int
) : (Any?, Any?) -> Any? {
    /**
     * Any id other than 0 to 7 reaches the else branch. A null first or second argument cast to a
     * non-null type such as Int or Density throws before the target runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        when (caseId) {
            // Case 0: first must be the Composer and second an Int, which is unboxed by the cast.
            0 -> MainActivity.composeContent(
                capture0 as MainActivity,
                capture1 as ActivityResultSender,
                first as Composer,
                second as Int
            )
            // Case 1 passes the arguments in reverse order: second must be a Context and first a
            // TextContextMenuBuilderScope.
            1 -> e(
                capture0 as TextFieldSelectionState,
                capture1 as CoroutineScope,
                second as Context,
                first as TextContextMenuBuilderScope
            )
            // Case 2: capture1 is a MutableState<String?>, but only the MutableState class is
            // checked at runtime.
            2 -> textFieldLabelContent(
                capture0 as String,
                capture1 as MutableState<String?>,
                first as Composer,
                second as Int
            )
            // Case 3 matches case 1 in argument order and scope, but takes a
            // TextFieldSelectionManager in place of a TextFieldSelectionState.
            3 -> selectionManagerF(
                capture0 as TextFieldSelectionManager,
                capture1 as CoroutineScope,
                second as Context,
                first as TextContextMenuBuilderScope
            )
            // Case 4 follows the Composer-then-Int order of cases 0 and 2, with a String and a
            // callback captured.
            4 -> renderPermissionsDialogContent(
                capture0 as String,
                capture1 as () -> Unit,
                first as Composer,
                second as Int
            )
            // Case 5 passes second through without a cast, so it may be null or of any type.
            5 -> b(
                capture0 as RememberManager,
                capture1 as SlotWriter,
                first as Int,
                second
            )
            // Case 6 takes a horizontal arrangement and case 7 a vertical one; both take Density
            // as first and Constraints as second.
            6 -> d(
                capture0 as GridCells,
                capture1 as Arrangement.Horizontal,
                first as Density,
                second as Constraints
            )
            // Case 7 mirrors case 6. The else branch that follows takes two Floats and a shared
            // FloatRef, for example id 8.
            7 -> f(
                capture0 as GridCells,
                capture1 as Arrangement.Vertical,
                first as Density,
                second as Constraints
            )
            else -> a(
                capture0 as Ref.FloatRef,
                capture1 as LazyLayoutScrollScope,
                first as Float,
                second as Float
            )
        }
}
