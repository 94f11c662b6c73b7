/*
 * Shows a paged list of balance transactions, with a back button, pull-to-refresh and a detail
 * dialog. The view model supplies the transactions, the page total and the app config as flows,
 * which are collected into Compose state. The screen asks the view model for pages by number
 * through getTransactions. A refresh flag reloads page one; it starts true and is set again on
 * each pull. A scroll watcher requests the next page when the last row comes into view and the
 * page counter is still within pageTotal.
 */
package com.evrolio.lite.modules.account.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.evrolio.lite.R
import com.evrolio.lite.base.theme.color273141
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.modules.account.dialog.TransactionInfo
import com.evrolio.lite.modules.account.widgets.TransactionsItem
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RevenueHistory(
    mainNavController: NavHostController = rememberNavController(),
    recordsViewModel: RevenueHistoryViewModel = koinViewModel(),
) {
    var giftBoxDialog by remember {
        mutableStateOf(false)
    }
    val appConfigInfo by recordsViewModel.appConfigInfo.collectAsState(initial = null)
    val pageTotal by recordsViewModel.pageTotal.collectAsState()
    val transactionsList by recordsViewModel.recordsTransactions.collectAsState()
    val campaignInfoList = recordsViewModel.campaignInfoList.collectAsState()

    // The page counter is shared by the refresh effect and the scroll watcher. It starts at 1 and
    // is reset to 1 on every refresh.
    val loadPage = remember { mutableIntStateOf(1) }
    var isLoading by remember { mutableStateOf(false) }
    // Starting true makes the refresh effect load page one on the first composition.
    var isRefresh by remember { mutableStateOf(true) }
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var timeLeft by remember { mutableIntStateOf(10) }
    var isRunning by remember { mutableStateOf(false) }
    var giftPackInfo by remember { mutableStateOf(GiftPackInfoMode()) }
    // listener for refresh
    LaunchedEffect(isRefresh) {
        // Clearing the flag after the fetch lets the next pull change the key back to true, which
        // restarts this effect.
        if (isRefresh) {
            scope.launch {
                loadPage.intValue = 1
                recordsViewModel.getTransactions(loadPage.intValue)
                isRefresh = false
            }
        }
    }

    // countdown function
    LaunchedEffect(isRunning) {
        // Counts timeLeft down once a second until it reaches zero, then clears isLoading and
        // stops.
        if (isRunning) {
            while (timeLeft > 0) {
                delay(1000)
                timeLeft -= 1
            }
            isLoading = false
            isRunning = false
        }
    }

    // when the last item becomes visible, load the next page
    LaunchedEffect(lazyListState) {
        // The flow emits only when the list of visible items actually changes, so each new layout
        // is checked once.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect { visibleItems ->
                if (visibleItems.isNotEmpty()) {
                    val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                    // Example: pageTotal is 3 and loadPage is 1 when the last row shows, so the
                    // counter becomes 2 and page 2 is requested. If loadPage is already 3, it
                    // becomes 4, which exceeds 3, so the watcher returns without fetching. From
                    // then on the `<= pageTotal` check blocks any further increments.
                    if (lastVisibleItem != null && lastVisibleItem.index == transactionsList.lastIndex && loadPage.intValue <= pageTotal && !isLoading) {
                        loadPage.intValue++
                        if (loadPage.intValue > pageTotal) {
                            return@collect
                        }
                        scope.launch {
                            // isLoading stays true during the call and for 2 more seconds after
                            // it, so layout changes at the bottom of the list don't request
                            // another page meanwhile.
                            isLoading = true
                            recordsViewModel.getTransactions(loadPage.intValue)
                            delay(2000)
                            isLoading = false
                        }
                    }
                }
            }
    }
    // Pull-to-refresh only sets the flag; the refresh effect does the reload.
    EvroLioLiteColumn(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxSize(),
        onRefresh = {
            isRefresh = true
        }) {
        NavigationBar(
            modifier = Modifier
                .padding(top = 54.dp, bottom = 30.dp),
            title = stringResource(id = R.string.balance_history),
            navigationButton = NavigationBarButton.back {
                mainNavController.popBackStack()
            },
        )
        LazyColumn(state = lazyListState) {
            itemsIndexed(transactionsList) { index, transaction ->
                TransactionsItem(transaction, appConfigInfo, { mode ->
                    giftBoxDialog = true
                    // The dialog content comes from the tapped transaction's name, campaign name
                    // and tokens.
                    giftPackInfo = GiftPackInfoMode(
                        transactionType = transaction.name,
                        campaignName = transaction.campaignName,
                        tokens = transaction.tokens
                    )
                })
                // Dividers go only between rows, none after the last one.
                if (index < transactionsList.lastIndex) {
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(33.dp).padding(vertical = 16.dp).background(color = color273141)
                    )
                }
            }
        }
    }
    // The dialog stays up until its close callback clears the flag.
    if (giftBoxDialog) {
        TransactionInfo(mode = giftPackInfo, info = appConfigInfo, onClickClose = { giftBoxDialog = false })
    }
}
