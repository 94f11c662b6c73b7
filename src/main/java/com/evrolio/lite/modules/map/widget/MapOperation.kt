/*
 * Compose overlays drawn on top of the map: a centered claim button, a column of dig and locate
 * buttons, and a top cluster with positioning status, a compass and an optional promotion panel.
 * Every composable here holds no state of its own; callers pass in the values to show and the
 * click lambdas, and taps go back out only through those lambdas. MapTopOperation uses
 * ConstraintLayout to stack its three parts: the status pill at the top, the compass below it, and
 * the campaign panel below the compass. MapSignalPoint draws both status dots.
 */
package com.evrolio.lite.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrolio.lite.R
import com.evrolio.lite.modules.map.osm.CompassView
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.LocationType
import com.evrolio.lite.rtk.mode.toTypeColor
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.gift.GiftPackMode

@Composable
fun MapBottomOperation(
    modifier: Modifier = Modifier,
    claiming: Boolean = false,
    enabled: Boolean = false,
    amount: String = "",
    onClaim: () -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // All four parameters are passed to ClaimButton unchanged; the Row only centers it across
        // the width it is given.
        ClaimButton(claiming = claiming, enabled = enabled, amount = amount, onClaim = onClaim)
    }

}

@Composable
fun MapRightBottomOperation(
    modifier: Modifier = Modifier,
    onLocationClick: () -> Unit = {},
    onDigClick: () -> Unit = {},
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Image(painter = painterResource(id = R.mipmap.ic_map_dig),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp, 53.dp)
                .clickable(remember {
                    MutableInteractionSource()
                }, null, onClick = onDigClick))
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_map_location),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    null,
                    onClick = onLocationClick
                )
        )
    }
}

@Composable
fun MapSignalPoint(color: Color) {
    // The 20 dp corner radius is larger than half of the 12 dp size, so the dot is drawn as a
    // circle with a white 2 dp ring.
    Spacer(
        modifier = Modifier
            .size(12.dp)
            .border(2.dp, Color.White, RoundedCornerShape(20.dp))
            .background(color, RoundedCornerShape(20.dp))
    )
}

@Composable
fun MapTopOperation(
    modifier: Modifier = Modifier,
    mapOrientation: Float = 0f,
    campaignInfoList: List<CampaignInfo> = listOf(),
    giftPackInfoList: GiftPackMode = GiftPackMode(),
    locationInfo: LocationInfo = LocationInfo(),
    onClickCompass: () -> Unit = {},
    onClickCampaign: () -> Unit = {},
) {
    ConstraintLayout(modifier) {
        // If the gift list is empty, the campaign reference is created but never constrained.
        val (campaign, signal, compass) = createRefs()
        // Linking both start and end to the parent centers the pill horizontally. Its background
        // is applied after constrainAs and padding, so the translucent fill starts below the 14 dp
        // top gap.
        Box(
            modifier = Modifier
                .padding(top = 14.dp)
                .constrainAs(signal) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(100.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The first dot always uses the same color resource and is labeled GPS, whatever
                // the location type.
                MapSignalPoint(colorResource(id = R.color.color_9E00FF))
                Text(
                    text = "GPS",
                    fontSize = 12.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 4.dp)
                )
                // Padding comes before background, so only the inner width is filled. For example,
                // 17 dp minus 8 dp on each side leaves a 1 dp white divider, 12 dp tall.
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                        .width(17.dp)
                        .padding(horizontal = 8.dp)
                        .background(Color.White)
                )
                // The second dot takes its color from the current location type.
                MapSignalPoint(color = toTypeColor(type = locationInfo.locationType))
                Text(
                    text = when (locationInfo.locationType) {
                        // Only RTK_FLOAT and RTK_FIX show "Proof of Location"; every other type,
                        // including the default from LocationInfo(), shows "None".
                        LocationType.RTK_FLOAT, LocationType.RTK_FIX -> {
                            "Proof of Location"
                        }

                        else -> {
                            "None"
                        }
                    },
                    fontSize = 12.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        // The compass sits under the pill and is aligned to the end edge. The 26 dp padding is
        // applied after constrainAs, so the gap falls inside the compass's own bounds.
        CompassView(
            modifier = Modifier
                .constrainAs(compass) {
                    top.linkTo(signal.bottom)
                    end.linkTo(parent.end)
                }
                .padding(top = 26.dp),
            mapOrientation = mapOrientation,
            onClick = onClickCompass
        )
        // The panel appears only when giftList has entries; campaignInfoList is passed as-is, even
        // when empty. Because clickable comes before padding, the 10 dp gap above the panel also
        // responds to taps.
        if (giftPackInfoList.giftList.isNotEmpty()) {
            PromotionCampaign(
                modifier = Modifier
                    .constrainAs(campaign) {
                        top.linkTo(compass.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable(onClick = onClickCampaign)
                    .padding(top = 10.dp),
                campaignList = campaignInfoList,
                giftPackInfoList = giftPackInfoList
            )
        }
    }
}
