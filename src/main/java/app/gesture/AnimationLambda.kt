/*
 * Wraps three different one-argument calls in a single function object, so each can be passed
 * where a plain function is expected. Each constructor packs its captured values into the shared
 * velocity, first and second fields and tags them with a kind. Invoke switches on that kind, casts
 * the fields back and forwards them, with the invoke argument last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.gesture

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.b
import com.evrolio.lite.modules.map.dialog.`ComposableSingletons$RotatingChestAnimationKt`
import kotlin.jvm.internal.Ref

/**
 * Kind records which constructor ran. Invoke casts the fields to that constructor's types, so the
 * fields must never be set any other way.
 */
public class AnimationLambda : (Any?) -> Any? {
    public val kind: Int
    public val velocity: Float
    /**
     * What first and second hold depends on the kind: the animation state and delta callback for
     * 0, the float ref and scroll scope for 1, and the item list and list state for 2.
     */
    public val first: Any?
    public val second: Any?

    public constructor(state: UpdatableAnimationState, velocity: Float, onDelta: (Any?) -> Any?) {
        kind = 0
        this.velocity = velocity
        first = state
        second = onDelta
    }

    public constructor(velocity: Float, offset: Ref.FloatRef, scrollScope: LazyLayoutScrollScope) {
        kind = 1
        this.velocity = velocity
        first = offset
        second = scrollScope
    }

    public constructor(items: List<*>, listState: LazyListState, velocity: Float) {
        kind = 2
        this.velocity = velocity
        first = items
        second = listState
    }

    /**
     * The argument type depends on the kind: Long for 0, AnimationScope for 1, LazyListScope for
     * 2. A mismatch throws ClassCastException.
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> UpdatableAnimationState.b(
            first as UpdatableAnimationState,
            velocity,
            second as (Any?) -> Any?,
            p1 as Long,
        )
        // This b is the one imported from the lazy layout package, not the UpdatableAnimationState
        // member called for kind 0.
        1 -> b(
            velocity,
            first as Ref.FloatRef,
            second as LazyLayoutScrollScope,
            p1 as AnimationScope<*, *>,
        )
        else -> `ComposableSingletons$RotatingChestAnimationKt`.chestListContent(
            first as List<*>,
            second as LazyListState,
            velocity,
            p1 as LazyListScope,
        )
    }
}
