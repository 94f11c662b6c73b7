/*
 * Shows a modal tips dialog listing the conditions for claiming a gift pack, one row each, with a
 * pass or warning icon. The three booleans come from the caller and are only displayed here. The
 * OK button, a back press and a tap outside all call the same onDismiss, which has to clear the
 * caller's flag for the dialog to leave composition.
 */
package com.evrolio.lite.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.ui.EvroLioLiteButton

/**
 * Claim rules: one row per condition of a claim (a location fix, standing in a gift-pack hex, at
 * least 1 GEOD), each with a check mark when met or a warning when it blocks the claim.
 */
@Composable
fun GiftBoxTips(
    locationStatus: Boolean,
    inGiftBox: Boolean,
    hasEnoughBalance: Boolean,
    onDismiss: () -> Unit,
) {
    // Back presses and taps outside go to onDismiss here, the same as the OK button.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color273141, RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tips),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            GiftBoxTipsRow(stringResource(R.string.gps_ststus), locationStatus)
            // This row changes its wording as well as its icon: inside a gift-pack hex it uses
            // campaign_hex_status, and outside it uses to_campaign_hex_status.
            GiftBoxTipsRow(
                stringResource(if (inGiftBox) R.string.campaign_hex_status else R.string.to_campaign_hex_status),
                inGiftBox
            )
            GiftBoxTipsRow(stringResource(R.string.balance_geod_status), hasEnoughBalance)
            // Fills the dialog width, with 24dp of padding separating it from the last row.
            EvroLioLiteButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                value = stringResource(R.string.ok),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
                onClick = onDismiss
            )
        }
    }
}

/**
 * SpaceBetween puts the text at the start and the icon at the end. passed picks the check mark
 * with the content description "passed"; false picks the warning with "blocked".
 */
@Composable
private fun GiftBoxTipsRow(text: String, passed: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = Color.White, fontSize = 14.sp)
        Image(
            painter = painterResource(if (passed) R.drawable.ic_checkmark else R.drawable.ic_warning),
            contentDescription = if (passed) "passed" else "blocked",
            modifier = Modifier.size(20.dp)
        )
    }
}
