/*
 * Wraps one receiver and an integer kind into a single-argument function object, so one class can
 * serve as many different one-argument callbacks. Each call to invoke picks a branch by kind. It
 * casts the stored receiver and the incoming argument to the types that branch needs, then
 * forwards both to a function defined on another type. Receiver and kind are fixed at
 * construction, so a given instance always takes the same branch. If kind does not match the
 * receiver's real type, nothing fails until invoke runs, and then the cast throws a
 * ClassCastException.
 */
package app.dispatch

import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import com.evrolio.lite.modules.account.AccountViewModel
import com.evrolio.lite.modules.account.accountDisposableEffect
import com.evrolio.lite.modules.account.auth.AuthViewModel
import com.evrolio.lite.modules.account.auth.initDataEffect
import com.evrolio.lite.modules.account.edit.EditInfoViewModel
import com.evrolio.lite.modules.account.edit.disposeSetupEffect
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultResponseValidationKt
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import java.util.ArrayList
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.io.TextStreamsKt
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`
import kotlin.text.`MatcherMatchResult$groups$1`
import okhttp3.ResponseBody
import okio.ForwardingFileSystem
import okio.Path

// kind selects which captured lambda body runs on the captured receiver
class LibraryDispatchFunction(
    val receiver: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0 through 28 each map to one target. Any other value, negatives included, falls to the
     * else branch, which treats the receiver as an HttpClientConfig. The target's result comes
     * back untyped, so a caller that needs a specific type has to cast it.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Here and in kinds 1, 15 and 16 the argument is passed on with no cast, so no type check
        // happens on it at this point.
        0 -> SnapshotMutableStateImpl.c(receiver as SnapshotMutableStateImpl<*>, p1)
        1 -> AbstractCollection.a(receiver as AbstractCollection<*>, p1)
        // Map.Entry<*, *> is a star-projected cast: p1 must be some Map.Entry, but its key and
        // value types are not checked.
        2 -> AbstractMap.a(receiver as AbstractMap<*, *>, p1 as Map.Entry<*, *>)
        3 -> TypeReference.a(receiver as TypeReference, p1 as KTypeProjection)
        4 -> ContextMenuGestures_androidKt.a(receiver as ContextMenuState, p1 as Offset)
        // Kinds 5, 11 and 19 call extension functions on a view model with the
        // DisposableEffectScope passed in, instead of a function that takes the receiver as its
        // first argument.
        5 -> (receiver as AccountViewModel).accountDisposableEffect(p1 as DisposableEffectScope)
        6 -> TextStreamsKt.a(receiver as ArrayList<*>, p1 as String)
        7 -> ForwardingFileSystem.a(receiver as ForwardingFileSystem, p1 as Path)
        8 -> DragGestureNode.a(receiver as DragGestureNode, p1 as PointerInputChange)
        9 -> ScrollableNode.b(receiver as ScrollableNode, p1 as LayoutCoordinates)
        10 -> ScrollingLogic.a(receiver as ScrollingLogic, p1 as Offset)
        11 -> (receiver as AuthViewModel).initDataEffect(p1 as DisposableEffectScope)
        12 -> HttpClient.a(receiver as HttpClient, p1 as Throwable)
        13 -> HttpClientConfig.b(receiver as HttpClientPlugin<*, *>, p1 as HttpClient)
        14 -> HttpClientKt.a(receiver as HttpClientEngine, p1 as Throwable)
        15 -> SnapshotStateObserver.c(receiver as SnapshotStateObserver, p1)
        16 -> `SequencesKt___SequencesKt$minus$2`.a(receiver as Array<*>, p1)
        17 -> FlowLayoutKt.f(receiver as MutableVector<*>, p1 as Placeable.PlacementScope)
        18 -> PaddingKt.e(receiver as PaddingValues, p1 as InspectorInfo)
        19 -> (receiver as EditInfoViewModel).disposeSetupEffect(p1 as DisposableEffectScope)
        // Kinds 20, 21, 22, 24 and 26 cast p1 to a primitive type (Int, Float or Boolean), so a
        // boxed value is unboxed and a null argument fails the cast with an exception instead of
        // reaching the target.
        20 -> `MatcherMatchResult$groups$1`.b(receiver as `MatcherMatchResult$groups$1`, p1 as Int)
        21 -> LazyListMeasureKt.c(receiver as LazyListMeasuredItemProvider, p1 as Int)
        22 -> LazyListState.d(receiver as LazyListState, p1 as Float)
        23 -> LazyListState.Companion.d(receiver as LazyListPrefetchStrategy, p1 as List<*>)
        24 -> MutableMultiplePermissionsStateKt.a(receiver as MutablePermissionState, p1 as Boolean)
        25 -> OkHttpEngine.d(receiver as ResponseBody, p1 as Throwable)
        26 -> LazyGridState.d(receiver as LazyGridState, p1 as Float)
        27 -> LazyGridState.Companion.c(receiver as LazyGridPrefetchStrategy, p1 as List<*>)
        28 -> BodyProgressKt.b(receiver as ByteReadChannel, p1 as HttpResponse)
        else -> DefaultResponseValidationKt.a(receiver as HttpClientConfig<*>, p1 as HttpCallValidatorConfig)
    }
}
