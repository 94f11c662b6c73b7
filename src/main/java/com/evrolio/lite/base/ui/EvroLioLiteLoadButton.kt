/*
 * Draws an 8 dp rounded box that can take a border, with its content centred. While loading, the
 * box stays clickable and only the onClick call is skipped.
 */
package com.evrolio.lite.base.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrolio.lite.base.theme.themeRed

/**
 * A button like EvroLioLiteButton that shows a spinner in place of its text while loading and
 * ignores taps meanwhile.
 */
@Composable
fun EvroLioLiteLoadButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: Color = themeRed,
    border: Boolean = false,
    loading: Boolean = false,
    borderWidth: Dp = 2.dp,
    contentColor: Color = Color.White,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    textStyle: TextStyle = TextStyle(),
    onClick: () -> Unit,
) {
    // The border is chained outside the background, so it draws over the fill. Padding comes last,
    // so the fill and the tap area both cover the 11 dp vertical padding.
    Box(
        modifier = modifier
            .then(
                if (border) Modifier.border(BorderStroke(borderWidth, borderColor), RoundedCornerShape(8.dp))
                else Modifier
            )
            .background(colors, RoundedCornerShape(8.dp))
            .clickable { if (!loading) onClick() }
            .padding(vertical = 11.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only one child shows at a time, so the box's height follows the spinner or the text and
        // can change when loading toggles.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = textStyle, color = contentColor)
        }
    }
}
