/*
 * Renders the revenue-history block of an account list item from state that the caller owns.
 * Records and config are read from State holders on each recomposition. Tapping a record opens the
 * gift-box dialog by writing two caller-owned MutableState values, and the view-more action
 * navigates to the revenueHistory route.
 */
package com.evrolio.lite.modules.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evrolio.lite.modules.account.widgets.AccountRevenueHistory
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.service.repository.user.TransactionsMode

class AccountRevenueHistoryItem(
    private val mainNavController: NavHostController,
    private val transactions: State<TransactionsMode>,
    private val appConfigInfo: State<AppConfigInfo>,
    private val giftBoxDialog: MutableState<Boolean>,
    private val giftPackInfo: MutableState<GiftPackInfoMode>
) {
    @Composable
    fun LazyItemScope.Content() {
        AccountRevenueHistory(
            transactions = transactions.value.records,
            info = appConfigInfo.value,
            onViewMoreClick = { mainNavController.navigate("revenueHistory") },
            onItemClick = {
                giftBoxDialog.value = true
                giftPackInfo.value = GiftPackInfoMode(
                    transactionType = it.name,
                    campaignName = it.campaignName,
                    tokens = it.tokens
                )
            }
        )
    }
}
