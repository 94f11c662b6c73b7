/*
 * Shows a modal dialog describing one gift pack transaction: a header with a label and a close
 * icon, a scrolling list holding a single campaign entry, and an outlined dismiss button. The
 * close icon and the dismiss button both call onClickClose, and the dialog ignores dismiss
 * requests, so the caller holds the visibility state and must drop the dialog from composition
 * when that callback fires. With a null mode the list stays empty, leaving only the header and the
 * button.
 */
package com.evrolio.lite.modules.account.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.ui.EvroLioLiteButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.modules.map.dialog.CampaignItem
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.utils.LogUtils

/**
 * Both data parameters default to null, so the dialog can be shown without data; info is not read
 * here and only passes through to CampaignItem.
 */
@Composable
fun TransactionInfo(
    mode: GiftPackInfoMode? = null,
    info: AppConfigInfo? = null,
    onClickClose: () -> Unit
) {
    // Dismissal only through the close and dismiss buttons
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // The rounded 16dp shape is given to background, so it shapes the drawn surface behind the
        // content.
        Box(
            modifier = Modifier
                .background(color = color273141, shape = RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The left text button has an empty onClick, so it only acts as a label, and the
                // empty title leaves the header with just that label and the close icon, whose
                // last argument is onClickClose.
                NavigationBar(
                    modifier = Modifier,
                    navigationButton = NavigationBarButton.Text(text = stringResource(R.string.tokens),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        testTag = "leftButton",
                        description = "left",
                        enabled = true,
                        onClick = {}
                    ),
                    title = "",
                    actionButtons = listOf(
                        NavigationBarButton.Icon(
                            Icons.Default.Close,
                            "defaultButton",
                            "default",
                            true,
                            onClickClose
                        )
                    )
                )

                // The 24dp vertical padding spaces the single list entry away from the header
                // above and the button below.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
                ) {
                    item {
                        // The let guard composes nothing when mode is null; the log line runs each
                        // time this item recomposes, not once per opening.
                        mode?.let { giftPack ->
                            LogUtils.e("giftPackInfo----> $giftPack")
                            // The same giftPack object is passed as item and also supplies
                            // transactionType as the title and campaignName as the name.
                            CampaignItem(
                                item = giftPack,
                                title = giftPack.transactionType,
                                name = giftPack.campaignName,
                                info = info
                            )
                        }
                    }
                }

                // The transparent background with a white border at 0.6 alpha gives an outlined
                // look; its click does the same thing as the header's close icon.
                EvroLioLiteButton(
                    modifier = Modifier.fillMaxWidth(),
                    value = stringResource(R.string.dismiss),
                    backgroundColor = Color.Transparent,
                    bordered = true,
                    borderWidth = 1.dp,
                    borderColor = Color.White.copy(alpha = 0.6f),
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W700
                    ),
                    onClick = onClickClose
                )
            }
        }
    }
}
