/*
 * Draws a full-size red box whose alpha is driven by an infinite transition between 0 and 0.4.
 */
package com.evrolio.lite.base.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * A full-screen flash over the map: a translucent red layer pulsing every 300 ms for as long as
 * it is shown.
 */
@Composable
fun FullscreenFlashWarning() {
    // The transition keeps running while this composable stays in composition and stops when it
    // leaves.
    val transition = rememberInfiniteTransition(label = "flash")
    // Reverse mode runs from 0 to 0.4 in 300 ms and then back, so one full pulse takes 600 ms.
    // Linear easing keeps the ramp even.
    val alpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(300, easing = LinearEasing), RepeatMode.Reverse),
        label = "flashAlpha"
    )
    // Alpha is read during composition, so this box recomposes on every animation frame. The test
    // tag lets UI tests find the layer.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("FullscreenFlashWarning")
            .background(Color.Red.copy(alpha = alpha))
    )
}
