/*
 * Draws a full-width rounded button with centred text and an optional outline, and sends taps
 * through a debounced click modifier. When the button is disabled, the outer box gets no click
 * handler, and the fill and text drop to 60% alpha. The debounce keeps the time of the last
 * accepted click in remembered state, so rapid repeat taps are dropped, not queued.
 */
package com.evrolio.lite.base.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrolio.lite.base.theme.themeRed

@Composable
fun EvroLioLiteButton(
    modifier: Modifier = Modifier,
    value: String,
    enabled: Boolean = true,
    textColor: Color = Color.White,
    style: TextStyle = TextStyle(),
    backgroundColor: Color = themeRed,
    cornerRadius: Dp = 8.dp,
    bordered: Boolean = false,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    onClick: () -> Unit,
) {
    Box(
        modifier = (if (enabled) {
            // Uses the default 1000 ms window, so a second tap within a second of an accepted one
            // never reaches onClick.
            modifier.debounceClick {
                onClick()
            }
        } else {
            // The caller's modifier is used unchanged, so a disabled button has no click semantics
            // or ripple.
            modifier
        })
            .wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Padding comes after background in the chain, so the 11 dp vertical inset lies inside the
        // filled shape and the button is the text height plus 22 dp.
        Box(
            modifier = Modifier
                .then(
                    if (bordered) {
                        Modifier
                            .border(
                                BorderStroke(borderWidth, borderColor),
                                RoundedCornerShape(cornerRadius)
                            )
                    } else {
                        Modifier
                    }
                )
                .fillMaxWidth()
                .background(
                    shape = RoundedCornerShape(cornerRadius),
                    color = if (enabled) backgroundColor else backgroundColor.copy(alpha = 0.6f)
                )
                .padding(vertical = 11.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = value,
                style = style,
                color = if (enabled) textColor else textColor.copy(alpha = 0.6f),
            )
        }
    }
}

// Ignores clicks that arrive within delayMillis of the last accepted one
fun Modifier.debounceClick(
    delayMillis: Long = 1000L,
    onClick: () -> Unit,
): Modifier = composed {
    // Remembered at this place in the composition, so a modifier rebuilt on recomposition keeps
    // the time of the last accepted click.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        // The comparison is strict: after an accepted click at time t, a tap at t+1000 is ignored
        // and one at t+1001 is accepted. Ignored taps leave lastClickTime alone, so the window
        // always counts from the last accepted click.
        if (now - lastClickTime > delayMillis) {
            lastClickTime = now
            onClick()
        }
    }
}
