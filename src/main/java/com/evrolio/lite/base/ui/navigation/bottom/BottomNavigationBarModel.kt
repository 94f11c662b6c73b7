/*
 * Defines the fixed set of bottom-bar tabs, each pairing a navigation route with a label string
 * resource and an icon drawable, and gives the order in which they are shown.
 */
package com.evrolio.lite.base.ui.navigation.bottom

import androidx.annotation.DrawableRes
import com.evrolio.lite.R

sealed class BottomNavigationBarModel(
    val route: String,
    val stringIdRes: Int,
    @DrawableRes val tabIconIdRes: Int
) {
    data object MapBar : BottomNavigationBarModel(
        route = "mapPage",
        stringIdRes = R.string.bottom_bar_map,
        tabIconIdRes = R.drawable.ic_bottom_location
    )

    data object CampaignBar : BottomNavigationBarModel(
        route = "campaignPage",
        stringIdRes = R.string.bottom_bar_campaign,
        tabIconIdRes = R.drawable.ic_bottom_campaign
    )

    data object LeaderboardBar : BottomNavigationBarModel(
        route = "leaderboardPage",
        stringIdRes = R.string.bottom_bar_leaderboard,
        tabIconIdRes =  R.drawable.ic_bottom_leaderboard
    )

    data object AccountBar : BottomNavigationBarModel(
        route = "accountPage",
        stringIdRes = R.string.bottom_bar_account,
        tabIconIdRes =  R.drawable.ic_bottom_account
    )

}

/**
 * BottomNavigationBar iterates this list in order, so it sets the left-to-right tab order and
 * Leaderboard appears first.
 */
val bottomBarList = listOf(
    BottomNavigationBarModel.LeaderboardBar,
    BottomNavigationBarModel.MapBar,
    BottomNavigationBarModel.CampaignBar,
    BottomNavigationBarModel.AccountBar
)
