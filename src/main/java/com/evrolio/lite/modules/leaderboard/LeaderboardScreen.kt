/*
 * Shows the leaderboard tab from three LeaderboardViewModel flows: the ranked list, the user's
 * info and the user's own ranking. initData fills them when the screen enters composition and
 * again through the column's onRefresh; the screen itself only reads them. The current list alone
 * decides whether the rows or the empty state show, and the user's ranking pill is shown in both
 * cases.
 */
package com.evrolio.lite.modules.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color979797
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.service.repository.user.UserInfoMode
import org.koin.compose.viewmodel.koinViewModel

/**
 * Shortens a wallet address to its first and last four characters, e.g. "7xKX...gAsU". Values of
 * eight characters or fewer are returned unchanged.
 */
fun maskString(value: String): String =
    if (value.length <= 8) value else "${value.take(4)}...${value.takeLast(4)}"

/**
 * The leaderboard tab: ranked rows (position in the list, from 1), the empty state, and the user's
 * own ranking pill at the bottom.
 */
@Composable
fun LeaderboardScreen(
    vm: LeaderboardViewModel = koinViewModel()
) {
    // The flow is read with a default UserInfoMode until it first emits; the ?: fallback further
    // down covers a null value it may emit.
    val userInfo by vm.userInfo.collectAsState(UserInfoMode())
    val leaderboardList by vm.leaderboardList.collectAsState()
    val userRankingData by vm.userRankingData.collectAsState()
    // Fetched once each time the tab enters composition; the refresh reruns the same fetch.
    DisposableEffect(Unit) {
        vm.initData()
        // There is nothing to undo on leaving, so the dispose block is empty.
        onDispose { }
    }
    EvroLioLiteColumn(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.Start,
        onRefresh = { vm.initData() },
    ) {
        NavigationBar(
            modifier = Modifier.padding(vertical = 30.dp),
            title = stringResource(R.string.bottom_bar_leaderboard),
        )
        // An empty list shows the empty state, including the time before the first fetch returns.
        if (leaderboardList.isEmpty()) {
            LeaderboardEmptyState()
        } else {
            // weight(1f) takes the height left in the column, which keeps the ranking pill below
            // the list at the bottom.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Ranks come from list position, so the list has to arrive already sorted; index 0
                // shows as rank 1, passed as a Long.
                itemsIndexed(leaderboardList) { index, item ->
                    LeaderboardItem(
                        modifier = Modifier.padding(vertical = 8.dp),
                        index = index + 1L,
                        item = item
                    )
                }
            }
        }
        // Shown whether or not the leaderboard list is empty.
        OneSelfLeaderboard(
            modifier = Modifier.padding(vertical = 16.dp),
            userInfo = userInfo ?: UserInfoMode(),
            leaderboardMode = userRankingData
        )
    }
}

@Composable
private fun LeaderboardEmptyState() {
    // The 108dp top padding places the icon and text in the upper part of the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 108.dp, bottom = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier.padding(top = 8.dp),
            painter = painterResource(R.drawable.ic_bottom_leaderboard),
            contentDescription = null,
            tint = color979797
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.no_leaderboard),
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
