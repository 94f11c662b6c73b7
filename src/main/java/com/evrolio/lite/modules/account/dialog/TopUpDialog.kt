/*
 * Shows a modal top-up dialog where the user types a whole-number amount and confirms it. The
 * typed text lives in one string state inside the dialog content. The input field writes every
 * keystroke into that state, and the confirm button reads it twice: once to decide whether it is
 * enabled and once to parse the Long passed to onConfirm. Neither callback hides the dialog here,
 * so the caller decides when to stop composing it, usually from onClose or onConfirm.
 */
package com.evrolio.lite.modules.account.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color003A66
import com.evrolio.lite.base.theme.color0E510B
import com.evrolio.lite.base.ui.EvroLioLiteButton
import com.evrolio.lite.base.ui.EvroLioLiteInputTextField
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton

/**
 * onClose fires only from the close icon. onConfirm can fire once per tap for as long as the
 * caller keeps the dialog composed, each time with the amount currently typed.
 */
@Composable
fun TopUpDialog(
    onClose: () -> Unit,
    onConfirm: (Long) -> Unit
) {
    // The dialog is only closed through the close button
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // The state holds raw text rather than a number, so partial entries such as an empty field
        // stay editable and parsing waits for the button. It is remembered inside the Dialog
        // content, so it starts empty each time the dialog enters composition.
        val amount = remember { mutableStateOf("") }

        // The Column below gives the Box its size. The background image uses matchParentSize, so
        // it follows that size instead of setting it.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is clipped to the same 16 dp corner radius. A null contentDescription
            // keeps this decorative image out of accessibility.
            Image(
                painter = painterResource(R.drawable.small_bg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The button is built before NavigationBar so it can go into actionButtons. Its
                // click handler is onClose itself.
                val closeButton = NavigationBarButton.Icon(
                    Icons.Default.Close,
                    "defaultButton",
                    "default",
                    true,
                    onClose
                )

                // The left "button" serves as the dialog title: its click handler is empty and
                // the title is blank, so the heading sits on the left.
                NavigationBar(
                    modifier = Modifier,
                    navigationButton = NavigationBarButton.Text(
                        text = stringResource(R.string.top_up),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        description = "leftButton",
                        testTag = "left",
                        enabled = true
                    ) {},
                    title = "",
                    actionButtons = listOf(closeButton)
                )

                // This row is a static wallet-to-app label showing the direction of the transfer.
                // Nothing in it reacts to state.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The chip has a fixed 45 by 30 dp size, so it keeps that size whatever length
                    // its localized text has.
                    Box(
                        modifier = Modifier
                            .background (color0E510B, shape = RoundedCornerShape(4.dp))
                            .size(45.dp, 30.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.wallet),
                            fontSize = 12.sp,
                            color = Color.White,
                        )
                    }
                    Text(
                        text = "->",
                        fontSize = 14.sp,
                        color = Color.White,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                    // This chip has the same fixed size as the wallet chip, so the two sides of
                    // the arrow line up.
                    Box(
                        modifier = Modifier
                            .background(color003A66, RoundedCornerShape(4.dp))
                            .size(45.dp, 30.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            stringResource(R.string.app),
                            fontSize = 12.sp,
                            color = Color.White,
                        )
                    }
                }

                Spacer(Modifier.height(24.dp))

                // KeyboardType.Number only asks for a numeric keyboard and does not filter what is
                // entered. Any text, including pasted text, still reaches amount, and the
                // toLongOrNull check on the button decides whether it is usable.
                EvroLioLiteInputTextField(
                    value = amount.value,
                    labelValue = stringResource(R.string.amount),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    onValueChange = { text ->
                        amount.value = text
                    }
                )

                Spacer(Modifier.height(24.dp))

                // Confirm stays disabled while the field holds no whole number (empty, "1.5", "-"
                // or too long for a Long), so onConfirm only gets an amount that parses.
                EvroLioLiteButton(
                    modifier = Modifier.fillMaxWidth(),
                    value = stringResource(R.string.ok),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700
                    ),
                    enabled = amount.value.toLongOrNull() != null
                ) {
                    // toLong cannot throw here because the button is enabled only while
                    // toLongOrNull on this same state value succeeds. For example, the text "250"
                    // is passed as 250L.
                    onConfirm(amount.value.toLong())
                }
            }
        }
    }
}
