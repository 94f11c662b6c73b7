/*
 * Renders the reward screen shown after a dig. It shows a title, a box listing each token reward
 * with its icon and amount, and a multiplier badge over that box's lower edge. Below sit a gift
 * image on a spinning ray burst and a close pill. DigAwardScreen collects three values from
 * AwardViewModel and hands them to the stateless DigAward, which lays out the parts and passes its
 * click handler down to the close pill. Closing calls closeDigGiftPack and then popBackStack, and
 * leaving composition calls closeDigGiftPack again.
 */
package com.evrolio.lite.modules.map.award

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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color168212
import com.evrolio.lite.base.theme.green
import com.evrolio.lite.base.widgets.DashedBorder
import com.evrolio.lite.service.repository.config.AppConfigInfo
import kotlin.math.cos
import kotlin.math.sin
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stacks the ray canvas, the gift image and the close pill in one Box, with later children drawn
 * on top; only the canvas layer turns.
 */
@Composable
private fun DiaAwardRotatingGlow(
    modifier: Modifier = Modifier,
    onClick:() -> Unit = {},
) {
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")

    // Goes from 0 to 360 degrees every 4000 ms and restarts, so the rays turn 90 degrees per
    // second. Linear easing keeps the speed even through the wrap from 360 back to 0, where 0 and
    // 360 look the same.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 4000,
                easing = LinearEasing
            )
        ),
        label = "rotationAnim"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                // The outer layer stays at 0 so the gift image and the close pill remain upright
                // while the canvas beneath them spins.
                rotationZ = 0f
            },
        contentAlignment = Alignment.Center
    ) {
        // 旋转射线层
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Reading rotation inside the graphicsLayer block applies it at the layer
                    // stage, so each frame rotates the drawn rays without recomposing this Box.
                    rotationZ = rotation
                }
        ) {
            drawRotatingRays()
        }

        // The gift keeps a 0.7 width-to-height ratio and is centred over the spinning rays.
        Image(painter = painterResource(R.mipmap.ic_dia_award_gift), contentDescription = null,
            modifier = Modifier.align(Alignment.Center).aspectRatio(0.7f).fillMaxWidth())

        // The close pill is pinned to the bottom centre and is the only clickable part of this
        // section; taps run the onClick passed in.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
                .background(Color.Black.copy(0.2f), RoundedCornerShape(48.dp))
            .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.tab_to_close),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Draws 12 rays 30 degrees apart from the centre. Each ray is 80% of half the shorter side, so a
 * 400×300 canvas gives 0.8 × 150 = 120 px, and the rays stay inside the canvas at any rotation.
 */
private fun DrawScope.drawRotatingRays() {
    val center = size.center
    val rayLength = size.minDimension/2f * 0.8f

    for (i in 0 until 12) {
        // Angle 0 points right and, because screen y grows downward, angles grow clockwise. For
        // example, i = 3 gives 90 degrees, which points straight down.
        val angle = Math.toRadians((i * 30).toDouble())
        val x = center.x + rayLength * cos(angle).toFloat()
        val y = center.y + rayLength * sin(angle).toFloat()

        // The gradient uses the same start and end as the line, so each ray fades from opaque
        // white at the centre to fully transparent at its tip.
        val gradient = Brush.linearGradient(
            colors = listOf(
                Color.White,
                Color.White.copy(alpha = 0.2f),
                Color.White.copy(alpha = 0f)
            ),
            start = center,
            end = Offset(x, y)
        )

        drawLine(
            brush = gradient,
            start = center,
            end = Offset(x, y),
            strokeWidth = 8f,
            cap = StrokeCap.Round
        )
    }
}

/**
 * With the 60 dp top and bottom padding taken off, the two weight(1F) children share the remaining
 * height equally: reward details above, the glow below.
 */
@Composable
fun DigAward(info: AppConfigInfo? = null, openDigGiftMultiple: Int = 1, tokens: Map<String, String> = emptyMap(),
             onClick: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        ConstraintLayout(modifier = Modifier.weight(1F).fillMaxWidth().padding(horizontal = 40.dp)) {
            val (digAwardText, digAwardToken, digAwardMultiple) = createRefs()
            Text(stringResource(R.string.treasure_digger),
                modifier = Modifier.constrainAs(digAwardText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(bottom = 36.dp),
                color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Black,
                fontFamily = FontFamily(Font(R.font.alibaba_sans_black))
            )

            Column(
                modifier = Modifier.constrainAs(digAwardToken) {
                    top.linkTo(digAwardText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.background(Color.Black.copy(0.4F), RoundedCornerShape(16.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow the map's own iteration order; dashed dividers go only between rows.
                tokens.entries.forEachIndexed { index, entry ->
                    DigAwardTokenItem(modifier = Modifier.padding(vertical = 12.dp), key = entry.key, value = entry.value, info = info)
                    // For three tokens, rows 0 and 1 get a divider and row 2 does not; an empty
                    // map draws no rows and leaves an empty dark box.
                    if (index < tokens.values.size - 1) {
                        DashedBorder(modifier = Modifier.height(1.dp))
                    }
                }
            }

            // The badge's bottom is linked to the token box's bottom, so the two share a bottom
            // edge. It is declared after the box, so it draws over the box, centred horizontally.
            DigAwardMultiple(openDigGiftMultiple, Modifier.constrainAs(digAwardMultiple) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(digAwardToken.bottom)
            })
        }

        DiaAwardRotatingGlow(modifier = Modifier.weight(1F), onClick)
    }
}

@Composable
private fun DigAwardMultiple(count: Int = 1, modifier: Modifier = Modifier) {
    Column(modifier = modifier.border(2.dp, color168212, RoundedCornerShape(12.dp))
        .background(green, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The multiplier is passed into the string resource as a text argument, so the resource's
        // format decides where the number appears.
        Text(stringResource(R.string.treasure_digger_multiple, count.toString()),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}


/**
 * The defaults for controller and model let the screen be called with no arguments.
 */
@Composable
fun DigAwardScreen(controller: NavHostController = rememberNavController(),
                   model: AwardViewModel = koinViewModel()) {
    // The config starts as null, so token rows show the local fallback icon until it arrives. The
    // other two calls pass no initial value, which Compose only allows on a StateFlow.
    val appConfigInfo by model.appConfigInfo.collectAsState(null)
    val openDigGiftMultiple by model.openDigGiftMultiple.collectAsState()
    val digChestToken by model.digChestToken.collectAsState()

    // Keyed on Unit, this effect is set up once when the screen enters composition. Its onDispose
    // calls closeDigGiftPack whenever the screen leaves, including back navigation that skips the
    // close pill.
    DisposableEffect(Unit) {
        onDispose {
            model.closeDigGiftPack()
        }
    }

    // A tap calls closeDigGiftPack and then pops this destination. The pop disposes the screen,
    // which calls closeDigGiftPack a second time.
    DigAward(appConfigInfo, openDigGiftMultiple, tokens = digChestToken.tokens) {
        model.closeDigGiftPack()
        controller.popBackStack()
    }
}

@Composable
private fun DigAwardTokenItem(modifier: Modifier = Modifier, key: String, value: String, info: AppConfigInfo? = null) {
    // The icon is the first tokenConfig entry whose symbol equals the map key. A missing config,
    // no match or a null image gives an empty string, which selects the bundled drawable.
    val imageUrl = info?.tokenConfig?.find { it.symbol == key }?.image ?: ""
    Row(modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        if (imageUrl.isNotEmpty()){
            AsyncImage(model = imageUrl, contentDescription = "avatar",
                modifier = Modifier.size(32.dp).clip(CircleShape))
        }else{
            Image(painterResource(R.drawable.ic_geod_token), contentDescription = "",
                modifier = Modifier.size(32.dp))
        }
        // weight(1F) gives the amount all the row width left after the 32 dp icon, so
        // TextAlign.End pushes it to the right edge.
        Text(value, modifier = Modifier.weight(1F), color = Color.White, fontSize = 16.sp,
            fontWeight = FontWeight.Medium, textAlign = TextAlign.End)
    }
}
