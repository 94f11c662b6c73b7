/*
 * Gets the outline effect by stacking two copies of the same bold text in a Box: a black copy
 * drawn only as a stroke, then a filled white copy.
 */
package com.evrolio.lite.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * White bold text with a dark outline; cornerRadius rounds the outline's corners (in pixels).
 */
@Composable
fun EvroLioLiteStrokedText(
    text: String,
    fontSize: TextUnit,
    cornerRadius: Float,
    modifier: Modifier = Modifier,
) {
    // Box children draw in order, so the stroked copy must come first or it would cover the white
    // fill.
    Box(modifier = modifier) {
        // The 4 px stroke is centred on the glyph edges, so about 2 px of black shows outside the
        // white letters.
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            style = TextStyle(
                drawStyle = Stroke(
                    width = 4f,
                    join = StrokeJoin.Round,
                    pathEffect = PathEffect.cornerPathEffect(cornerRadius)
                )
            )
        )
        Text(text = text, fontSize = fontSize, fontWeight = FontWeight.Bold, color = Color.White)
    }
}
