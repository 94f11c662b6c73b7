/*
 * Renders the campaign tab. CampaignScreen reads gift-pack, app-config and campaign-list state
 * from a Koin-provided CampaignViewModel and asks it to load campaigns when the screen enters
 * composition. It then hands those snapshots to the stateless Campaign composable. Campaign shows
 * a navigation bar and then either an empty state or a lazy list of cards, and routes
 * pull-to-refresh back to the same loader. Each card finds its gift-pack counts by matching
 * campaignID and finds token images by matching symbols in the app config.
 */
package com.evrolio.lite.modules.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.theme.color979797
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackMode
import com.evrolio.lite.utils.LogUtils
import com.evrolio.lite.utils.formatTime
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun Campaign(
    giftPackInfo: GiftPackMode,
    appConfigInfo: AppConfigInfo?,
    campaignInfoList: List<CampaignInfo>?,
    onRefresh: () -> Unit = {},
) {
    // A null list is treated as empty, so the empty state shows both before the first load and
    // when no campaigns exist.
    val campaignList = campaignInfoList ?: emptyList()
    // This runs on every recomposition of Campaign, not only when the list changes.
    LogUtils.e("Campaign-----> $campaignList")
    EvroLioLiteColumn(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.Start,
        onRefresh = onRefresh,
    ) {
        NavigationBar(
            modifier = Modifier.padding(vertical = 30.dp),
            title = stringResource(R.string.bottom_bar_campaign),
        )
        // Only an empty list, including a null input, shows the placeholder; one or more campaigns
        // switch to the lazy list.
        if (campaignList.isEmpty())
            CampaignEmptyState()
        else {
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
            ) {
                // The index is ignored and no key is given, so list items are identified by
                // position.
                itemsIndexed(campaignList) { _, item ->
                    CampaignItem(item, giftPackInfo, appConfigInfo)
                }
            }
        }
    }
}

@Composable
private fun CampaignEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 108.dp, bottom = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.padding(top = 8.dp),
            painter = painterResource(R.drawable.ic_bottom_campaign),
            contentDescription = null,
            tint = color979797
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.no_campaign),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Draws one campaign card with its name, countdown, remaining daily gift packs, description,
 * claims against the daily limit, and a four-column grid of token images.
 */
@Composable
private fun CampaignItem(
    item: CampaignInfo,
    giftPackInfo: GiftPackMode,
    appConfigInfo: AppConfigInfo?,
) {
    // Pad the token list to a multiple of 4 so every row of the grid is full
    var list: List<Pair<String, Any?>> = item.tokens.toList()
    // Worked example: 6 tokens give remainder 2, so 2 padding pairs are added for 8 cells. 8
    // tokens give remainder 0 and stay unchanged. Each cell takes weight 1 in a row of at most 4,
    // so padding keeps the last row's cells the same width as full rows.
    val remainder = list.size % 4
    if (remainder != 0) {
        val emptyCount = 4 - remainder
        val emptyItems = List(emptyCount) { "" to null }
        list = list + emptyItems
    }
    // The current time is divided by 1000, so item.end is compared in epoch seconds. For example,
    // an end 3600 seconds after now yields 3600. The value goes negative once the campaign has
    // ended and is passed to formatTime as is.
    val secondsLeft = item.end - (System.currentTimeMillis() / 1000)
    // Only the first gift-pack entry with the same campaignID is used. If no entry matches, both
    // counts below fall back to 0.
    val giftPackItem =
        giftPackInfo.claimGiftPack.firstOrNull { it.campaignID == item.campaignID }
    val generatedNum = giftPackItem?.generatedGiftPackNum ?: 0
    val claimedNum = giftPackItem?.claimGiftPackNum ?: 0
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(color273141, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_clock),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = stringResource(R.string.ends_in),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    modifier = Modifier.padding(end = 12.dp),
                    text = secondsLeft.formatTime(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // Shows daily packs minus generated packs before the total. For example, a
                // dailyGiftPackNum of 10 with 3 generated shows "7/10". The remaining count is not
                // clamped, so it can drop below zero if more were generated than the daily number.
                Text(
                    text = (item.dailyGiftPackNum - generatedNum).toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "/${item.dailyGiftPackNum}",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Text(
                text = item.description,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_campaign_gift_pack),
                    contentDescription = null
                )
                // Builds a "claimed/limit" string, for example "2/5", and inserts it into the
                // daily_claim_limit format resource.
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = stringResource(
                        R.string.daily_claim_limit,
                        "$claimedNum/" + item.dailyClaimLimit
                    ),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(R.string.tokens_available),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
            // The limit of 4 items per row must match the padding step above, which rounds the
            // token list up to a multiple of 4.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 4,
            ) {
                // Only the token symbol is read; the paired value from item.tokens is ignored.
                list.forEach { (type, _) ->
                    val uri = appConfigInfo?.tokenConfig
                        ?.firstOrNull { it.symbol == type }?.image
                        ?: ""
                    // Tokens without a configured image are not drawn. They become a weighted
                    // Spacer instead, which keeps their grid slot empty but sized like the others.
                    if (uri.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier.padding(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Loads the token image with Coil at 32 dp, clipped to a circle.
                                AsyncImage(
                                    model = if (uri.isNotEmpty()) uri else ImageRequest.Builder(
                                        LocalContext.current
                                    )
                                        .data(
                                            R.drawable.ic_geod_token
                                        ).build(),
                                    contentDescription = "avatar",
                                    modifier = Modifier
                                        .size(32.dp)
                                        .clip(CircleShape)
                                )
                                Text(
                                    modifier = Modifier.padding(top = 8.dp),
                                    text = type,
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    } else Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun CampaignScreen(
    vm: CampaignViewModel = koinViewModel()
) {
    // Collected as Compose state, so each new value from the view model recomposes the screen.
    val giftPackInfo by vm.giftPackInfo.collectAsState()
    // Null is supplied as the initial value until the first emission arrives. Until then every
    // token lookup in the cards yields no image.
    val appConfigInfo by vm.appConfigInfo.collectAsState(null)
    val campaignList by vm.campaignInfoList.collectAsState()
    // Keyed on Unit, so the load runs once each time the screen enters composition and not on
    // recomposition. The dispose block has nothing to release.
    DisposableEffect(Unit) {
        vm.getCampaignList()
        onDispose { }
    }
    // The trailing lambda is Campaign's onRefresh, so a pull-to-refresh calls the same loader as
    // the initial effect.
    Campaign(giftPackInfo, appConfigInfo, campaignList) { vm.getCampaignList() }
}
