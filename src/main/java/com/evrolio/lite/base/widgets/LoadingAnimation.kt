package com.evrolio.lite.base.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A small white spinner of the given size and stroke width.
 */
@Composable
fun LoadingAnimation(size: Dp, strokeWidth: Dp) {
    CircularProgressIndicator(
        modifier = Modifier.size(size),
        color = Color.White,
        strokeWidth = strokeWidth
    )
}
