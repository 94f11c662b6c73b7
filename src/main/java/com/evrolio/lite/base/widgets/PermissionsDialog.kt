/*
 * Shows a modal permission prompt: a title, an explanatory text and one OK button laid over a
 * rounded background image inside a fixed-height box. The caller supplies the text or leaves it
 * empty to get the default resource string, and receives the button press through onOk. The dialog
 * keeps no visibility state of its own, so it stays on screen until the caller stops composing it,
 * typically in response to onOk.
 */
package com.evrolio.lite.base.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteButton

@Composable
fun PermissionsDialog(description: String = "", onOk: () -> Unit) {
    // onDismissRequest does nothing, so back presses have no effect; with outside taps also
    // disabled, the OK button is the only way out.
    Dialog(
        onDismissRequest = {
        },
        DialogProperties(
            dismissOnClickOutside = false,
        ),
    ) {
        // Only an empty string selects the default text; any non-empty caller text, even
        // whitespace, is shown as given.
        val descriptionString =
            if (description.isNotEmpty()) description else stringResource(id = R.string.permissions_request_desc)
        // The box height matches the image height so the column draws on top of the whole 226dp
        // background.
        Box(modifier = Modifier.height(226.dp)) {
            Image(
                painter = painterResource(id = R.drawable.ic_small_bg),
                contentDescription = null,
                modifier = Modifier
                    .height(226.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.permission_request),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // weight(1F) gives the description whatever height the title and button row leave
                // in the box, keeping the button near the bottom.
                Text(
                    text = descriptionString,
                    modifier = Modifier
                        .weight(1F)
                        .padding(top = 15.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                )

                Row(
                    modifier = Modifier.padding(top = 30.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // onOk is passed through unchanged; the dialog does not hide itself on click.
                    EvroLioLiteButton(
                        modifier = Modifier.fillMaxWidth(),
                        value = stringResource(id = R.string.ok),
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                        onClick = onOk
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PermissionsDialogPreview() {
    PermissionsDialog {
    }
}
