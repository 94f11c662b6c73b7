/*
 * Shows the reward screen after gift packs are received: a two-frame gift box animation, a
 * scrolling list of the received packs with their token amounts, a confetti burst and a close
 * button. AwardScreen reads three state flows from AwardViewModel. It passes each pack, its
 * matching campaign and the app config to AwardCampaignItem, which renders one row per token
 * through AwardTokenItem. A sound starts once on entry and confetti follows after 400 ms. When the
 * screen leaves, it releases the player and calls the view model's closeGiftPack and then
 * initReceiveGiftPackInfo.
 */
package com.evrolio.lite.modules.map.award

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color1C1D24
import com.evrolio.lite.base.theme.colorF1CF7A
import com.evrolio.lite.base.theme.colorFDF5DD
import com.evrolio.lite.base.widgets.DashedBorder
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.compose.viewmodel.koinViewModel
import java.util.concurrent.TimeUnit

/**
 * Draws one gift pack as a translucent card listing its tokens, with the campaign name as a dark
 * badge over the card's top edge. The overlap comes from the card's 16 dp top padding combined
 * with the badge's TopCenter alignment in the outer Box. A null info leaves the badge text empty.
 */
@Composable
private fun AwardCampaignItem(
    mode: GiftPackInfoMode,
    info: CampaignInfo? = null,
    action: String? = "",
    appConfigInfo: AppConfigInfo?,
    ) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column (
            modifier = Modifier.padding(top = 16.dp).background(Color.Black.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            mode.tokens.entries.forEachIndexed { index, token ->
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                   AwardTokenItem(
                       modifier = Modifier.padding(vertical = 8.dp),
                       symbol= token.key,
                       amount= token.value,
                       action = action,
                       info = appConfigInfo,
                       )
                    // Puts a divider only between rows: with three tokens, indices 0 and 1 get a
                    // DashedBorder and index 2 does not.
                    if(index < mode.tokens.values.size - 1){
                        DashedBorder()
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .background(color1C1D24, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = info?.name ?: "", // 要显示的文本
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows one token as its icon on the left and its amount aligned to the right, with weight(1f)
 * letting the text take the rest of the row.
 */
@Composable
private fun AwardTokenItem(
    modifier: Modifier = Modifier,
    symbol: String,
    amount: String,
    action: String? = "",
    info: AppConfigInfo?,
    ) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon URL comes from the app config entry whose symbol matches. A null config, no
        // match or an empty image all yield the empty string and fall back to the bundled
        // drawable. The same lookup runs again below to supply the model.
        if ((info?.tokenConfig?.find { it.symbol == symbol }?.image ?: "") != "") {
            AsyncImage(
                model = info?.tokenConfig?.find { it.symbol == symbol }?.image,
                contentDescription = "avatar",
                modifier = Modifier.size(24.dp).clip(CircleShape),
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_geod_token),
                contentDescription = "",
                modifier = Modifier.size(24.dp))
        }
        // Only the exact action "Payment" adds a minus, so amount "5" shows as "-5". AwardScreen
        // passes no action, so its rows use the empty default and stay unsigned.
        Text(
            text = if (action == "Payment") "-$amount" else amount,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Entry composable for the award route; the view model comes from Koin and closing pops the given
 * NavHostController.
 */
@Composable
fun AwardScreen(
    controller: NavHostController = rememberNavController(),
    awardViewModel: AwardViewModel = koinViewModel(),
) {
   val context = LocalContext.current
    val appConfigInfo = awardViewModel.appConfigInfo.collectAsState(null)
    val receiveGiftPackInfo = awardViewModel.receiveGiftPackInfo.collectAsState()
    val campaignInfoList = awardViewModel.campaignInfoList.collectAsState()
    val playFireworks = remember { mutableStateOf(false) }
    // Any pack with a null or empty phoneNo marks this as not the first gift pack. The flag picks
    // the frame set below and is handed to the view model when the screen leaves.
    val isNotFirstGiftPack = receiveGiftPackInfo.value.any { mode -> mode.phoneNo.isNullOrEmpty() }

    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    // Keyed on Unit, the effect runs once per entry into composition, so onDispose uses the
    // isNotFirstGiftPack value from that first run, not values from later recompositions.
    DisposableEffect(Unit) {
        // MediaPlayer.create returns null when the player cannot be prepared, so every later use
        // goes through a null check. The sound plays once as the screen opens.
        mediaPlayer.value = MediaPlayer.create(context, R.raw.into_account)?.apply {
            isLooping = false
            setVolume(1f, 1f)
            start()
        }
        // Runs whenever the screen leaves composition, whether through the close button or any
        // other way, so the view model calls here happen on every exit.
        onDispose {
            mediaPlayer.value?.release()
            mediaPlayer.value = null
            awardViewModel.closeGiftPack()
            awardViewModel.initReceiveGiftPackInfo(isNotFirstGiftPack)
        }
    }

    // Confetti starts 400 ms after entry, the same as FrameAnimation's default frame duration, so
    // the burst comes about when the box switches to its open frame.
    LaunchedEffect(Unit) {
        delay(400)
        playFireworks.value = true
    }
    // First-time packs use their own images. The order must stay closed then open, because
    // FrameAnimation stops on the last frame and shows the caption on index 1.
    val frames = if(!isNotFirstGiftPack)
        listOf(
            painterResource(R.mipmap.ic_gift_first_close),
            painterResource(R.mipmap.ic_gift_first_open),
        ) else listOf(
        painterResource(R.mipmap.ic_gift_close),
        painterResource(R.mipmap.ic_gift_open),
        )
    Box(
        modifier = Modifier.fillMaxSize().padding(start = 0.dp, top = 70.dp, end = 0.dp, bottom = 64.dp),
        contentAlignment = Alignment.TopStart
    ) {
        FrameAnimation(
            frameList = frames
        )
        // The 325 dp top padding places the list over the lower part of the gift image, which is
        // drawn beneath it in the same Box.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .padding(start = 40.dp, top = 325.dp, end = 40.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LazyColumn(
                Modifier.fillMaxWidth().weight(1f),
            ) {
                // Items are keyed by giftPackID, so each pack in the list needs a distinct ID,
                // because Compose rejects duplicate keys in a lazy list.
                itemsIndexed(
                    receiveGiftPackInfo.value,
                    key = { _, item -> item.giftPackID },
                ){ _, mode ->
                    AwardCampaignItem(
                        mode, campaignInfoList.value.find { mode.campaignID == it.campaignID }, appConfigInfo = appConfigInfo.value
                    )
                }
            }
            Spacer(modifier = Modifier.height(55.dp))
            Box(
                modifier = Modifier
                    .background(
                        color = Color.Black.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(48.dp)
                    )
                    .clickable {
                        // Closes the pack before popping the back stack; onDispose calls
                        // closeGiftPack again as the screen leaves.
                        awardViewModel.closeGiftPack()
                        controller.popBackStack()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.tab_to_close),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
   // Stays false for the first 400 ms. Once set it is never cleared, but the party stops emitting
   // after 100 ms.
   if(playFireworks.value){
        KonfettiView(
            modifier = Modifier.fillMaxSize(),
            parties = rain(),
        )
    }
}

/**
 * Steps through the frames once, holding each for frameDuration milliseconds, and then stays on
 * the last one. With the two frames AwardScreen passes, frame 0 shows for 400 ms, then the loop
 * moves to frame 1, sees that it is the last and stops. The claimed caption appears only while
 * frame 1 is shown.
 */
@Composable
private fun FrameAnimation(
    modifier: Modifier = Modifier,
    frameList: List<Painter>,
    frameDuration: Long = 400,
) {
    var currentFrame by remember { mutableIntStateOf(0) }
    val isFinished = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if(isFinished.value) return@LaunchedEffect
        delay(frameDuration)
        while (true) {
            // The modulo keeps the index in range. With a single frame it wraps to 0, which is
            // also the last index, so the loop ends at once.
            currentFrame = (currentFrame + 1) % frameList.size
            if(currentFrame == frameList.size -1){
                isFinished.value = true
            }
            if(isFinished.value) break
            delay(frameDuration)
        }
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The check is tied to index 1 rather than the last index, so the caption shows with the
        // open frame of a two-frame list.
        if(currentFrame == 1)
            Text(
                text = stringResource(R.string.gift_claimed),
                modifier = Modifier,
                style = TextStyle(
                    brush = Brush.verticalGradient(listOf(colorF1CF7A, colorFDF5DD)), // 渐变色
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        Image(
            painter = frameList[currentFrame],
            contentDescription = null,
            modifier = modifier.fillMaxWidth()
        )
    }
}

/**
 * Builds one confetti burst from a point at half the width and 30% of the height. Particles fly in
 * all 360 degrees at speeds up to 30 and are slowed by 0.9 damping. The emitter releases at most
 * 100 particles over 100 ms.
 */
private fun rain(): List<Party> {
    return listOf(
        Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.3)
        )
    )
}
