/*
 * Shows a modal withdrawal confirmation over a fixed-height rounded background image, with a
 * header, a message and a withdraw button stacked on top. The dialog never closes by itself. It
 * only reports the user's choice through the onClose and onWithdraw callbacks, so the caller must
 * stop composing it to hide it.
 */
package com.evrolio.lite.modules.account.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton

/**
 * fullWithdraw selects which of two message strings is shown, and it defaults to false. onClose
 * fires from the header's close icon and onWithdraw from the bottom button; neither one hides the
 * dialog.
 */
@Composable
fun WithdrawDialog(
    fullWithdraw: Boolean = false,
    onClose: () -> Unit,
    onWithdraw: () -> Unit
) {
    // The empty onDismissRequest ignores back presses and any other dismiss request, and
    // dismissOnClickOutside is false. Together they mean the only ways out are the two callbacks.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnClickOutside = false),
        content = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.height(254.dp)
            ) {
                // Drawn first inside the Box, so it sits behind the Column. It matches the Box's
                // 254 dp height and is clipped to 16 dp rounded corners, so the image alone gives
                // the dialog its shape.
                Image(
                    painter = painterResource(id = R.drawable.small_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .height(254.dp)
                        .clip(RoundedCornerShape(16.dp)),
                )
                // The 24 dp padding insets the header, message and button from the image edges on
                // every side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The left text button serves as the header title, and its onClick does
                    // nothing. The single trailing close icon is the only header control that
                    // reports back, through onClose.
                    NavigationBar(
                        Modifier,
                        NavigationBarButton.Text(
                            text = stringResource(id = R.string.withdraw),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            testTag = "leftButton",
                            description = "left",
                            enabled = true,
                            onClick = {}
                        ),
                        "",
                        listOf(
                            NavigationBarButton.Icon(
                                icon = Icons.Default.Close,
                                testTag = "defaultButton",
                                description = "default",
                                enabled = true,
                                onClick = onClose
                            )
                        )
                    )

                    // weight(1f) lets the message take all the column height left over from the
                    // header and button, which keeps the button pinned to the bottom of the 254 dp
                    // area.
                    Text(
                        text = if (fullWithdraw) stringResource(id = R.string.fully_withdraw)
                        else stringResource(id = R.string.fully_withdraw_no_geod),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 22.sp,
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                vertical = 24.dp
                            )
                    )
                    // This is the only control that triggers onWithdraw, and it stretches to the
                    // padded width.
                    EvroLioLiteButton(modifier = Modifier.fillMaxWidth(),
                        value = stringResource(id = R.string.withdraw),
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
                        onClick = onWithdraw)
                }
            }
        }
    )
}
