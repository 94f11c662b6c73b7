/*
 * Works like the four-capture dispatcher, but holds five captured values and takes caseId as the
 * last constructor argument. invoke casts all five captures and the input, then calls one of four
 * targets: a navigation step, a text-input request setup, sensor listener registration, or map
 * view creation.
 */
package androidx.navigation.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import com.evrolio.lite.modules.map.OpenStreetMapViewModel
import com.evrolio.lite.modules.map.createMapView
import com.evrolio.lite.modules.map.registerSensorListener
import kotlin.jvm.internal.Ref
import org.osmdroid.views.MapView

/** Single-argument function that forwards its five captured values to the target selected by [caseId]. */
class MapCaseFunction1(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val caseId: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts the input last. Casts to generic types check only the raw class, so
     * MutableState<Pair<Float?, Float?>> accepts any MutableState here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (caseId) {
            // Case 0: input must be a NavBackStackEntry. The BooleanRef and IntRef are shared
            // mutable holders, so changes made during one call carry over to the next.
            0 -> NavControllerImpl.i(
                capture0 as Ref.BooleanRef,
                capture1 as List<String?>,
                capture2 as Ref.IntRef,
                capture3 as NavControllerImpl,
                capture4 as Bundle,
                input as NavBackStackEntry
            )
            // Case 1: capture2 is the only capture cast to a nullable type, so a null ImeOptions
            // passes through, while every other capture here must be non-null.
            1 -> AndroidLegacyPlatformTextInputServiceAdapter
                .a(
                    capture0 as TextFieldValue,
                    capture1 as AndroidLegacyPlatformTextInputServiceAdapter,
                    capture2 as ImeOptions?,
                    capture3 as (TextFieldValue) -> Unit,
                    capture4 as (ImeAction?) -> Unit,
                    input as LegacyTextInputMethodRequest
                )
            // Case 2: input must be a DisposableEffectScope. Any id other than 0, 1 or 2 reaches
            // the else branch, which builds a map view from a Context input and three Location
            // states.
            2 -> registerSensorListener(
                capture0 as Sensor,
                capture1 as MutableState<Pair<Float?, Float?>>,
                capture2 as MapView,
                capture3 as MutableFloatState,
                capture4 as SensorManager,
                input as DisposableEffectScope
            )
            else -> createMapView(
                capture0 as MapView,
                capture1 as State<Location?>,
                capture2 as State<Location?>,
                capture3 as State<Location?>,
                capture4 as OpenStreetMapViewModel,
                input as Context
            )
        }
}
