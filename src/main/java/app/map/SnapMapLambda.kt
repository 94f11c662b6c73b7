/*
 * Packs a Float, three values and a kind code into a one-argument function object. invoke calls a
 * for kind 0, b for kind 1 and onIndexChanged for any other kind, casting the stored values to
 * that target's parameter types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.map

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.a
import androidx.compose.foundation.gestures.snapping.b
import androidx.compose.runtime.MutableState
import com.evrolio.lite.modules.map.OpenStreetMapViewModel
import com.evrolio.lite.modules.map.onIndexChanged
import kotlin.jvm.internal.Ref

public class SnapMapLambda : (Any?) -> Any? {
    public val kind: Int
    public val velocity: Float
    public val first: Any?
    public val second: Any?
    public val third: Any?

    public constructor(
        velocity: Float,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int,
    ) {
        // kind is the last constructor argument, but it is the value that selects the branch in
        // invoke.
        this.kind = kind
        this.velocity = velocity
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * velocity is passed first in every branch, including onIndexChanged, and a value of the wrong
     * type fails at its cast.
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> a(
            velocity,
            first as Ref.FloatRef,
            second as ScrollScope,
            third as (Any?) -> Any?,
            p1 as AnimationScope<*, *>,
        )
        1 -> b(
            velocity,
            first as Ref.FloatRef,
            second as ScrollScope,
            third as (Any?) -> Any?,
            p1 as AnimationScope<*, *>,
        )
        else -> onIndexChanged(
            velocity,
            first as OpenStreetMapViewModel,
            second as String,
            third as MutableState<*>,
            p1 as Int,
        )
    }
}
