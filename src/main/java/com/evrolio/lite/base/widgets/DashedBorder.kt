/*
 * Fills the width and strokes one line whose thickness equals the canvas height (at least 1 px),
 * using 10 px dashes with 10 px gaps.
 */
package com.evrolio.lite.base.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

/**
 * Dashed horizontal divider across the full width, drawn through the middle of the given height.
 */
@Composable
fun DashedBorder(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.fillMaxWidth()) {
        // With no height given, the canvas is 0 tall, so the line sits at y 0 and is 1 px thick.
        drawLine(
            color = Color.White.copy(alpha = 0.2f),
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height.coerceAtLeast(1f),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}
