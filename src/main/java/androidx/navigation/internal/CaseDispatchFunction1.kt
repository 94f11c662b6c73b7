/*
 * Bundles a target id with four captured values into one object that can stand in for any
 * one-argument function. Each call to invoke looks at caseId, casts the four captures and the
 * single input to the parameter types of the chosen target, and returns that target's result
 * unchanged. The captures are set at construction and never reassigned, so one instance can be
 * invoked any number of times with different inputs. Whoever builds an instance must pair each
 * caseId with captures of the matching types in the matching order, because nothing is checked
 * until invoke runs.
 */
package androidx.navigation.internal

import android.os.Bundle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.input.internal.selection.f
import androidx.compose.foundation.text.input.internal.selection.h
import androidx.compose.foundation.text.i
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.a
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import com.evrolio.lite.base.widgets.onPermissionsResult
import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/** Single-argument function that forwards its captured values to the target selected by [caseId]. */
class CaseDispatchFunction1(
    val caseId: Int,
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?
) : (Any?) -> Any? {
    /**
     * Casts to function types and to generic types such as State<*> or Map<String?,
     * AnnotatedString?> check only the raw class at runtime. A wrong type argument therefore
     * passes here and fails later inside the target, while a null capture or input cast to a
     * non-null type throws before any target runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (caseId) {
            // Case 0: input must be a NavBackStackEntry. The BooleanRef is a shared mutable
            // holder, so a change the target makes to it is seen by every other holder of the same
            // ref.
            0 -> NavControllerImpl.b(
                capture0 as Ref.BooleanRef,
                capture1 as NavControllerImpl,
                capture2 as NavDestination,
                capture3 as Bundle,
                input as NavBackStackEntry
            )
            // Case 1: both Rect providers are forwarded uninvoked, so they are evaluated only if f
            // calls them.
            1 -> f(
                capture0 as () -> Rect?,
                capture1 as () -> Rect?,
                capture2 as TextFieldSelectionState,
                capture3 as TextToolbarState,
                input as TextContextMenuSession
            )
            // Case 2: input must be a ContextMenuScope; the (Offset, Job) callback is passed on as
            // it is.
            2 -> h(
                capture0 as State<*>,
                capture1 as ContextMenuState,
                capture2 as (Offset, Job) -> Unit,
                capture3 as TextFieldSelectionState,
                input as ContextMenuScope
            )
            // Case 3: input must be a List<String?>; the ObjectRef is shared mutable storage, as
            // in case 0.
            3 -> a(
                capture0 as Ref.ObjectRef<*>,
                capture1 as (Int, Int, Int) -> Unit,
                capture2 as AnnotatedString,
                capture3 as Map<String?, AnnotatedString?>,
                input as List<String?>
            )
            // Case 4: input must be the permission result map; the two MutableState and callback
            // pairs go to onPermissionsResult in capture order.
            4 -> onPermissionsResult(
                capture0 as MutableState<*>,
                capture1 as () -> Unit,
                capture2 as MutableState<*>,
                capture3 as () -> Unit,
                input as Map<String?, Boolean?>
            )
            // Case 5: input must be an AnimationScope over Float; the FloatRef is shared across
            // calls.
            5 -> MouseWheelScrollingLogic.b(
                capture0 as Ref.FloatRef,
                capture1 as MouseWheelScrollingLogic,
                capture2 as NestedScrollScope,
                capture3 as (Float) -> Float,
                input as AnimationScope<Float, AnimationVector1D>
            )
            // Case 6: input must be the HttpURLConnection. Any id other than 0 to 6, for example 7
            // or -1, falls through to the else branch and calls i.
            6 -> AndroidClientEngine.c(
                capture0 as CoroutineContext,
                capture1 as HttpRequestData,
                capture2 as OutgoingContent,
                capture3 as GMTDate,
                input as HttpURLConnection
            )
            else -> i(
                capture0 as LegacyTextFieldState,
                capture1 as TextInputService,
                capture2 as TextFieldValue,
                capture3 as ImeOptions,
                input as DisposableEffectScope
            )
        }
}
