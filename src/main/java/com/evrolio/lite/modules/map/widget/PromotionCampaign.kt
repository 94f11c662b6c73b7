package com.evrolio.lite.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteStrokedText
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.gift.GiftPackMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PromotionCampaign(modifier: Modifier = Modifier ,campaignList:List<CampaignInfo> ,giftPackInfoList:GiftPackMode= GiftPackMode()) {
    val giftCount= remember { mutableLongStateOf(0L) }
    val allGiftCount= remember { mutableLongStateOf(0L) }
    val promoteList= campaignList.filter { it.isPromoted==1 }
    // The page count and the auto-advance below both come from promoted campaigns only.
    val pagerState= rememberPagerState { promoteList.size }
    val coroutineScope = rememberCoroutineScope()
    // Updates the remaining/total gift pack count and, with several campaigns, advances the pager every 1.5 s.
    // Keyed on the data too, so counts follow a list or gift data that arrives later.
    LaunchedEffect(pagerState.currentPage, promoteList, giftPackInfoList) {
        if (promoteList.size <=1){
            if (promoteList.size ==1){
                promoteList[0].let { info->
                    val giftPack=giftPackInfoList.claimGiftPack.find { it.campaignID==info.campaignID  }
                    // With no matching claim entry, nothing counts as generated and the full
                    // daily number shows. With 10 daily and 3 generated, the text reads
                    // "7/10".
                    giftCount.longValue=info.dailyGiftPackNum-(giftPack?.generatedGiftPackNum?:0L)
                    allGiftCount.longValue=info.dailyGiftPackNum
                }
            }else{
                // With no promoted campaigns, "0/0" is shown and the pager is never advanced.
                giftCount.longValue=0
                allGiftCount.longValue=0
            }
        }else {
            delay(1500)
            // The last index wraps back to the first. With 3 campaigns, page 2 gives (2 + 1) %
            // 3 = 0.
            val nextPage = (pagerState.currentPage + 1) % promoteList.size
            promoteList[nextPage].let { info->
                val giftPack=giftPackInfoList.claimGiftPack.find { it.campaignID==info.campaignID  }
                giftCount.longValue=info.dailyGiftPackNum-(giftPack?.generatedGiftPackNum?:0L)
                allGiftCount.longValue=info.dailyGiftPackNum

            }
            // Scrolling changes currentPage, which restarts the effect and starts the next 1.5
            // s step. The counts above are set first, so the text updates as the animation
            // starts. The scroll runs in the composition scope rather than the effect's own,
            // so that restart does not cancel it half way; a wait that a restart cancels
            // sends no second scroll.
            coroutineScope.launch { pagerState.animateScrollToPage(nextPage) }
        }
    }
    ConstraintLayout(modifier= modifier) {
        val (histogramBg,shuLiang) = createRefs()
        Image(painter = painterResource(id = R.drawable.ic_map_right_bg),
            contentDescription = null,
            modifier = Modifier.constrainAs(histogramBg){
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        )
        Column(
            modifier = Modifier.constrainAs(shuLiang){
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Image(painter = painterResource(id = R.drawable.ic_gift_num_open),
                contentDescription = null,
            )
            ConstraintLayout(modifier = Modifier.padding(top = 2.dp)) {
                val (title,knum) = createRefs()

                    Box(
                        modifier = Modifier.constrainAs(knum){
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                                .padding(top = 10.dp)
                                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(100)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            "${giftCount.longValue}/${allGiftCount.longValue}",
                            fontSize=8.sp,
                            fontWeight= FontWeight.Medium,
                            color = Color.White,
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 3.dp)
                        )
                    }

                EvroLioLiteStrokedText(
                    text ="Campaign",
                    fontSize = 10.sp,
                    cornerRadius = 20F,
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                }
            }
        }
}
