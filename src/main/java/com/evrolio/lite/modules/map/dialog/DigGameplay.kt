/*
 * Shows a modal treasure-digger dialog: a gradient card with a title and a RotatingGlow widget,
 * and a close image below the card, stacked in a centered column. Values from the glow go out
 * through onSelect, and only a tap on the close image calls onClose. The dialog keeps no state of
 * its own, so the caller must stop composing it to hide it.
 */
package com.evrolio.lite.modules.map.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color232D3E
import com.evrolio.lite.base.theme.color4D283F
import com.evrolio.lite.modules.map.widget.RotatingGlow

/**
 * Both callbacks default to empty lambdas, so any callback the caller leaves out does nothing.
 */
@Composable
fun DigGameplay(onClose: () -> Unit = {}, onSelect: (Int)->Unit = {}) {
    // onDismissRequest is empty and outside taps are turned off, so back presses and taps outside
    // the card never close the dialog by themselves.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Border and gradient use the same 24dp shape so their corners line up; the gradient
            // runs from color4D283F at the top to color232D3E at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, Color.Black.copy(alpha = .4f), RoundedCornerShape(24.dp))
                    .background(
                        Brush.verticalGradient(listOf(color4D283F, color232D3E)),
                        RoundedCornerShape(24.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.treasure_digger),
                    modifier = Modifier.padding(top = 24.dp),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontFamily(Font(R.font.alibaba_sans_black)),
                )
                // Each value RotatingGlow reports is handed straight to onSelect, and nothing is
                // kept here.
                RotatingGlow { onSelect(it) }
                // Gives the card bottom padding below the glow, matching the title's 24dp top
                // padding.
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Separates the close image from the card, outside the card's border.
            Spacer(modifier = Modifier.height(32.dp))
            // contentDescription is null, so accessibility services get no label for this image,
            // which is the only way to trigger onClose.
            Image(
                painterResource(R.drawable.ic_dig_close),
                null,
                modifier = Modifier
                    .clickable(onClick = onClose)
            )
        }
    }
}
