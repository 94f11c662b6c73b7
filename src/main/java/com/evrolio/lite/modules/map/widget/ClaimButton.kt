/*
 * Draws a pill-shaped claim button whose look is driven by the claiming and enabled flags. While
 * claiming is true, a remembered Animatable runs from 0 to 1 over two seconds, and a Canvas layer
 * under the label fills that fraction of the width in green. The label and token amount sit
 * centered above the fill, and taps go straight to onClaim.
 */
package com.evrolio.lite.modules.map.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color0E4E0B
import com.evrolio.lite.base.theme.color11620E
import com.evrolio.lite.base.theme.color168212
import com.evrolio.lite.base.theme.green

@Composable
fun ClaimButton(
    modifier: Modifier = Modifier,
    claiming: Boolean = false,
    enabled: Boolean = false,
    amount: String = "",
    onClaim: () -> Unit,
) {
    // This is the fraction of the width filled by the progress bar, kept across recompositions. It
    // is only drawn while claiming is true.
    val progress = remember { Animatable(0f) }

    // The effect is keyed on claiming, so it restarts on each change. A switch to false cancels a
    // running animation and leaves the value where it stopped, which has no visible effect because
    // the Canvas draws nothing then.
    LaunchedEffect(claiming) {
        if (claiming) {
            // Snapping back to 0 makes each new claim start from an empty bar, even if an earlier
            // one was cut short.
            progress.snapTo(0f)
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 2000,
                    easing = LinearEasing
                )
            )
        }
    }

    // The button widens from 120dp to 160dp while claiming. Its fill is green only when enabled
    // and not claiming. The click handler is attached without checking either flag, so the caller
    // decides what a tap does.
    Box(
        modifier = modifier
            .height(50.dp)
            .width(if (claiming) 160.dp else 120.dp)
            .border(
                width = 2.dp,
                color = if (claiming) color0E4E0B else color168212,
                shape = RoundedCornerShape(50.dp)
            )
            .background(
                color = if (enabled) (if (claiming) color11620E else green) else color11620E,
                shape = RoundedCornerShape(50.dp)
            )
            .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = onClaim),
        contentAlignment = Alignment.Center
    ) {
        //Progress Canvas
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = {
                if (claiming) {
                    // Reading progress.value inside the draw lambda redraws the bar on each
                    // animation frame. The 25dp radius is half the 50dp height, so the bar's ends
                    // follow the pill. One second in, progress is 0.5, so a 160dp button shows
                    // 80dp of green.
                    drawRoundRect(
                        color = green,
                        size = Size(
                            width = size.width * progress.value,
                            height = size.height
                        ),
                        cornerRadius = CornerRadius(25.dp.toPx(), 25.dp.toPx())
                    )
                }
            }
        )

        // content button claim
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (claiming) "Claiming..." else "Claim",
                color = if (enabled) Color.White else Color.White.copy(alpha = 0.4f),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_geod_token),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
                Text(
                    text = amount,
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
