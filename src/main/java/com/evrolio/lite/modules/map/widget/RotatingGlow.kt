/*
 * Renders a reward panel: a ring of white rays that spins without stopping behind a chest image, a
 * description at the top, and a bottom row of three tappable tiles labelled 1, 5 and 10.
 * RotatingGlow owns the infinite rotation transition and passes each tile's tap to onSelect with
 * that tile's number. DigGameplayItem draws one tile. The tile is a green bordered square whose
 * lower half is darkened and shows the number beside a token icon. A gift image sits over it with
 * an "x" badge at its top right. The only changing value is the rotation angle, which only the
 * canvas layer reads.
 */
package com.evrolio.lite.modules.map.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color168212
import com.evrolio.lite.base.theme.green
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RotatingGlow(
    count: Int = 12,
    radiusFraction: Float = 0.8f,
    strokeWidth: Float = 8f, onSelect: (Int) -> Unit = {}
) {
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // The angle moves linearly from 0 to 360 over 4000 ms and then restarts, about 90 degrees per
    // second. Because 360 and 0 are the same orientation, the restart shows no jump.
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(4000, easing = LinearEasing),
        ), label = "rotationAnim"
    )
    
    // The Box draws its children in order: canvas, text, chest image, tile row. Each later child
    // paints over the earlier ones.
    Box(
        modifier = Modifier.graphicsLayer { rotationZ = 0f },
        contentAlignment = Alignment.TopStart
    ) {
        // The rotation is set inside the graphicsLayer block, so the animated angle is read in the
        // layer phase. Each frame then updates only the layer's rotation rather than recomposing
        // the panel.
        Canvas(
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(1f)
                .size(width = 234.dp, height = 216.dp)
                .graphicsLayer { rotationZ = rotationAngle }
        ) {
            // Evenly spaced rays from the center, fading out towards their ends
            val center = size.center
            // For example, a 216 px square canvas gives a min dimension of 216, so the radius is
            // 108 × 0.8 = 86.4 px.
            val radius = (size.minDimension / 2f) * radiusFraction
            // With the default count of 12 the step is 30 degrees. A count of 0 makes the float
            // division give Infinity, but the loop below then runs zero times, so nothing is
            // drawn.
            val angleStep = 360f / count
    
            for (i in 0 until count) {
                val angle = i * angleStep
                // Angle 0 points along +x. Since screen y grows downward, the rays advance
                // clockwise. For example, i = 3 with count 12 gives 90 degrees, whose end is
                // (center.x, center.y + radius).
                val radians = Math.toRadians(angle.toDouble())
                val lineEnd = Offset(
                    x = center.x + cos(radians).toFloat() * radius,
                    y = center.y + sin(radians).toFloat() * radius
                )
    
                // The gradient uses the same start and end as the line. This keeps each ray fully
                // white at the center and transparent at its tip, whatever its angle.
                drawLine(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.White,
                            Color.White.copy(alpha = 0.2f),
                            Color.White.copy(alpha = 0f)
                        ),
                        start = center,
                        end = lineEnd
                    ),
                    start = center,
                    end = lineEnd,
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
        // The 61 dp horizontal padding narrows the width the description wraps in, keeping it
        // centered over the chest.
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 61.dp, vertical = 1.5.dp)
                .align(Alignment.TopCenter),
            text = stringResource(R.string.treasure_digger_desc),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        
        // The image is drawn after the canvas, so it covers the center where all rays start.
        Image(
            painter = painterResource(R.mipmap.ic_chest_digger_gift),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(width = 234.dp, height = 216.dp)
                .fillMaxWidth(),
        )
        
        // The three tiles have equal weight, so each takes a third of the width left after 12 dp
        // start and 24 dp end padding.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 12.dp, end = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The value sent to onSelect matches the label shown on the tile: 1, 5 or 10.
            DigGameplayItem(modifier = Modifier.weight(1f), "1", onClick = {
                onSelect(1)
            })
            DigGameplayItem(modifier = Modifier.weight(1f), "5", onClick = {
                onSelect(5)
            })
            DigGameplayItem(modifier = Modifier.weight(1f), "10", onClick = {
                onSelect(10)
            })
        }
    }
}

@Composable
private fun DigGameplayItem(
    modifier: Modifier = Modifier,
    text: String = "1",
    onClick: () -> Unit = {}
) {
    // corner is reused as dp for both the start padding and every corner radius, giving 12.dp.
    val corner = 12f
    // clickable comes after padding, so the 12 dp start gap is not part of the tap area.
    Box(
        modifier = modifier
            .padding(start = corner.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The 21 dp top padding lowers the green square so the gift image drawn later overlaps its
        // top edge. Border and background share one rounded shape so their corners line up.
        Column(
            modifier = modifier
                .aspectRatio(1f)
                .padding(top = 21.dp)
                .border(2.dp, color = color168212, shape = RoundedCornerShape(corner.dp))
                .background(color = green, shape = RoundedCornerShape(corner.dp)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer and the row each have weight 0.5, which splits the tile's height into
            // equal halves. Only the lower half gets the 20% black band with bottom-only rounding.
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxWidth()
                    .background(
                        color = Color.Black.copy(alpha = 0.2f), shape = RoundedCornerShape(
                            bottomStart = corner.dp,
                            bottomEnd = corner.dp
                        )
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(end = 4.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.alibaba_sans_black)),
                )
                Image(
                    painter = painterResource(R.drawable.ic_geod_token),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                )
            }
        }
        // This Box is drawn after the Column, so the 66 dp gift image and badge sit on top of the
        // tile. Having no align, it takes the outer Box's TopCenter alignment.
        Box(
            modifier =
                Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_gift_pack_yellow),
                contentDescription = null,
                modifier = Modifier
                    .size(66.dp),
            )
            // The badge is pinned to the top-end of the gift box and lowered 6 dp. It reuses the
            // tile's border, fill and corner radius.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp)
                    .border(2.dp, color = color168212, shape = RoundedCornerShape(corner.dp))
                    .background(color = green, shape = RoundedCornerShape(corner.dp)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The badge prefixes the count with "x", so the tile labelled 5 shows "x5".
                Text(
                    text = "x$text", modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
