/*
 * Shows a dialog with a chest image that spins without end; the caller decides when it goes by
 * taking it out of composition.
 */
package com.evrolio.lite.modules.map.dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrolio.lite.R

/**
 * Loading dialog while a dig request runs: the chest turns once a second. It cannot be dismissed;
 * it goes when the request ends.
 */
@Composable
fun RotatingChestAnimation() {
    // Back presses and outside taps are switched off, and onDismissRequest does nothing, so the
    // dialog stays until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        val transition = rememberInfiniteTransition(label = "chest")
        // The chest makes one linear turn from 0 to 360 degrees every 1000ms, then restarts at 0.
        // Because 360 and 0 degrees look the same, the restart shows no jump.
        val angle by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing)),
            label = "chestAngle"
        )
        // The 160dp size is set before rotate, so the image turns within that fixed box.
        Image(
            painter = painterResource(id = R.mipmap.ic_dig_gift),
            contentDescription = "digging",
            modifier = Modifier
                .size(160.dp)
                .rotate(angle)
        )
    }
}
