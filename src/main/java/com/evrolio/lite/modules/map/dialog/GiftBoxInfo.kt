/*
 * Shows a gift-pack dialog whose close and dismiss buttons both call onClickClose. GiftBoxInfo
 * takes a GiftPackInfoByHexagon, finds each pack's campaign name in campaignInfoList and renders
 * it through CampaignItem. CampaignItem lists the pack's token entries through TokenItem, with
 * dashed separators between them. TokenItem finds the token's icon in the optional AppConfigInfo.
 * A gift icon with a pack-count badge overlaps the top of the card.
 */
package com.evrolio.lite.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.ui.EvroLioLiteButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.base.widgets.DashedBorder
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode

@Composable
fun GiftBoxInfo(
    giftPackInfoByHexagon: GiftPackInfoByHexagon = GiftPackInfoByHexagon(),
    campaignInfoList: List<CampaignInfo> = listOf(),
    appConfigInfo: AppConfigInfo? = null,
    onClickClose: () -> Unit = {},
) {
    // The dismiss callback is empty and outside taps are turned off, so back presses and outside
    // taps do nothing. The dialog closes only when the caller reacts to onClickClose by taking it
    // out of composition.
    Dialog(
        onDismissRequest = {}, properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        val giftPackInfoList = giftPackInfoByHexagon.giftPackInfoList
        // This is true when at least one pack has a null or empty phoneNo, and it picks the
        // generic title and icon. If every pack has a phone number, or the list is empty (any
        // returns false), the daily title and the first-gift icon are used.
        val isNotFirstGiftPack = giftPackInfoList.any {
            it.phoneNo.isNullOrEmpty()
        }
        // The whole dialog is capped at 500dp tall. Within that, the list below gets its own 300dp
        // cap.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentSize()
                .sizeIn(maxHeight = 500.dp)
                .background(Color.Transparent)
        ) {
            // The card is tied to all four parent edges. The icon is pinned to the top-start
            // corner, and the badge is placed relative to the icon rather than the parent.
            val (giftIconRef, countBadge, card) = createRefs()
            // The top padding comes before the background, so the rounded background starts 50dp
            // down. This leaves a transparent strip that the gift icon overlaps.
            Box(
                Modifier.constrainAs(card) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }.wrapContentSize().padding(top = 50.dp)
                    .background(color273141, RoundedCornerShape(16.dp))
            ) {
                Column(
                    Modifier.fillMaxWidth().padding(24.dp)
                ) {
                    val title = if (isNotFirstGiftPack) stringResource(R.string.gift_pack) else stringResource(
                        R.string.daily_gift_pack
                    )
                    NavigationBar(
                        Modifier,
                        title = title, actionButtons = listOf(
                            NavigationBarButton.Icon(
                                Icons.Default.Close, "defaultButton", "default", true, onClickClose
                            )
                        )
                    )
                    // The 300dp height cap makes the list scroll once its packs grow taller than
                    // that, which keeps the dismiss button on screen.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 300.dp)
                            .padding(top = 8.dp, bottom = 24.dp)
                    ) {
                        // Each pack takes the name of the first campaign whose campaignID matches.
                        // When none matches, name is null and CampaignItem shows an empty line.
                        // Amounts are always masked here because hidden is true. title keeps its
                        // empty default, so the campaign-name line is always drawn.
                        itemsIndexed(giftPackInfoByHexagon.giftPackInfoList) { _, giftPackInfo ->
                            val campaign =
                                campaignInfoList.find { it.campaignID == giftPackInfo.campaignID }
                            CampaignItem(
                                giftPackInfo,
                                name = campaign?.name,
                                hidden = true,
                                info = appConfigInfo
                            )
                        }
                    }
                    EvroLioLiteButton(
                        modifier = Modifier.fillMaxWidth(),
                        value = stringResource(id = R.string.dismiss),
                        bordered = true,
                        style = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.W700),
                        backgroundColor = Color.Transparent,
                        borderWidth = 1.dp,
                        borderColor = Color.White.copy(alpha = 0.6f),
                        onClick = onClickClose
                    )
                }
            }
            // The icon follows the same choice as the title, so the two stay consistent.
            Image(
                painter = if (isNotFirstGiftPack) painterResource(R.mipmap.ic_dialog_gift) else painterResource(
                    R.mipmap.ic_dialog_gift_first
                ),
                contentDescription = "",
                modifier = Modifier.constrainAs(giftIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            // A 28dp box with a 28dp corner radius is drawn as a full circle. It sits 9dp in from
            // the icon's end and 20dp up from its bottom.
            Box(
                Modifier
                    .size(28.dp)
                    .background(Color.Black, RoundedCornerShape(28.dp))
                    .constrainAs(countBadge) {
                        end.linkTo(giftIconRef.end, margin = 9.dp)
                        bottom.linkTo(giftIconRef.bottom, margin = 20.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The badge shows the number of packs, for example "3" for three packs. A count of
                // two or more digits still has to fit inside the 28dp circle.
                Text(
                    text = giftPackInfoByHexagon.giftPackInfoList.size.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun CampaignItem(
    item: GiftPackInfoMode,
    title: String = "",
    name: String? = null,
    info: AppConfigInfo?,
    hidden: Boolean = false
) {
    Column {
        // The name line appears when title is empty or contains "Gift Pack". The match is
        // case-sensitive, so a title with "gift pack" hides the name.
        if (title.isEmpty() || title.contains("Gift Pack")) {
            Text(
                text = name ?: "",
                modifier = Modifier.padding(vertical = 16.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
        Column(
            Modifier.background(
                Color.Black.copy(alpha = 0.1f), RoundedCornerShape(8.dp)
            )
        ) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // Entries appear in the map's own iteration order. The index is used only to
                // decide where separators go.
                item.tokens.entries.forEachIndexed { index, entry ->
                    Column {
                        TokenItem(
                            modifier = Modifier.padding(vertical = 8.dp),
                            tokenSymbol = entry.key,
                            tokenAmount = entry.value,
                            kind = title,
                            info = info,
                            hidden = hidden
                        )
                        // Separators go only between entries. With three tokens, indices 0 and 1
                        // get a dashed border and index 2 does not. values.size equals the number
                        // of entries.
                        if (index < item.tokens.values.size - 1) {
                            DashedBorder()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TokenItem(
    modifier: Modifier = Modifier,
    tokenSymbol: String,
    tokenAmount: String,
    kind: String = "",
    info: AppConfigInfo?,
    hidden: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon URL of the token's configured entry, empty when none is known
        val image = info?.tokenConfig?.find { it.symbol == tokenSymbol }?.image ?: ""
        // A non-empty URL is loaded by Coil's AsyncImage and clipped to a circle. Otherwise the
        // local token drawable is shown at the same 24dp size.
        if (image.isNotEmpty()) {
            AsyncImage(
                model = image,
                contentDescription = "avatar",
                modifier = Modifier.size(24.dp).clip(CircleShape)
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_geod_token),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
        Text(
            text = if (hidden) "***" else if (kind == "Payment") "-$tokenAmount" else tokenAmount,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}
