/*
 * Draws one leaderboard row: a fixed-width rank, a circular avatar, the user name with an optional
 * masked wallet line, and a count pinned to the right end. OneSelfLeaderboard builds a
 * LeaderboardMode from the signed-in user's profile plus their count and rank. It then shows that
 * row inside a translucent pill with a larger avatar. Both functions read only their parameters
 * and keep no state.
 */
package com.evrolio.lite.modules.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.evrolio.lite.R
import com.evrolio.lite.service.repository.leaderboard.LeaderboardMode
import com.evrolio.lite.service.repository.user.UserInfoMode

@Composable
fun LeaderboardItem(
    modifier: Modifier = Modifier, avatarSize: Dp = 40.dp, index: Long, item: LeaderboardMode
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Each reference is used once in a constraint block below; the info column depends on
        // avatarRef and countRef, so the refs come before any child.
        val (rankingRef, avatarRef, infoRef, countRef) = createRefs()

        Text(
            text = index.toString(),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .width(40.dp)
                .constrainAs(rankingRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
        )

        AsyncImage(
            model = if (item.avatarUrl.isNullOrEmpty()) ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.ic_system_avatar)
                .build() else item.avatarUrl,
            contentDescription = "avatar",
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .constrainAs(avatarRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(rankingRef.end)
                },
        )

        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(infoRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(avatarRef.end)
                    end.linkTo(countRef.start)
                    // fillToConstraints stretches the column across the whole gap between avatar
                    // and count, so a long name takes the leftover width instead of overlapping
                    // the count.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.userName,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
            // With an empty wallet address the second line is dropped entirely and the name alone
            // is centred vertically.
            if (item.walletAddress.isNotEmpty()) Text(
                text = maskString(item.walletAddress),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp
            )
        }

        Text(
            text = item.count.toString(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(countRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        )
    }
}

@Composable
fun OneSelfLeaderboard(
    modifier: Modifier = Modifier,
    userInfo: UserInfoMode = UserInfoMode(),
    leaderboardMode: LeaderboardMode = LeaderboardMode(),
) {
    // The row's count and rank come from leaderboardMode, while name, avatar and wallet come from
    // userInfo. A null name or wallet becomes an empty string, and an empty wallet hides the
    // wallet line in LeaderboardItem.
    val itemMode = LeaderboardMode(
        leaderboardMode.count,
        leaderboardMode.rank,
        userInfo.userName ?: "",
        userInfo.avatarUrl,
        userInfo.walletAddress ?: ""
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.Black.copy(alpha = 0.2f),
                shape = RoundedCornerShape(100),
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LeaderboardItem(
            avatarSize = 48.dp,
            index = leaderboardMode.rank,
            item = itemMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
