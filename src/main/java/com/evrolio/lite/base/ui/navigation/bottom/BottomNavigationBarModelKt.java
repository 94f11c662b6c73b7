package com.evrolio.lite.base.ui.navigation.bottom;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BottomNavigationBarModelKt {
    private static final List<BottomNavigationBarModel> bottomBarList;

    static {
        // Built once at class load into a read-only list. Callers iterate in this order, starting
        // with LeaderboardBar.
        List<BottomNavigationBarModel> listOf = CollectionsKt.listOf(new BottomNavigationBarModel[]{BottomNavigationBarModel.LeaderboardBar.INSTANCE, BottomNavigationBarModel.MapBar.INSTANCE, BottomNavigationBarModel.CampaignBar.INSTANCE, BottomNavigationBarModel.AccountBar.INSTANCE});
        bottomBarList = listOf;
    }

    public static final List<BottomNavigationBarModel> getBottomBarList() {
        return bottomBarList;
    }
}
