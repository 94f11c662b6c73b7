/*
 * Fills a lazy list with two items for the account screen, each made by building a section object
 * and calling its Content() in that object's scope. All screen state comes in through the
 * constructor and is passed on unchanged. The plain State values are read-only to the sections,
 * while topUpDialog, giftBoxDialog and giftPackInfo are MutableState, so the sections can write
 * them. The order of the item calls sets the order in which the sections appear.
 */
package com.evrolio.lite.modules.account

import android.content.ClipboardManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.service.repository.user.TransactionsMode
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.solana.TokenList
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender

// Content of the account screen list: the wallet section first, then the transactions section.
internal class AccountLazyColumnContent(
    private val accountViewModel: AccountViewModel,
    private val sender: ActivityResultSender?,
    private val mainNavController: NavHostController,
    private val userInfo: State<UserInfoMode>,
    private val clipboardManager: ClipboardManager,
    private val walletAddress: State<String>,
    private val appConfigInfo: State<AppConfigInfo>,
    private val loadingConnectWallet: State<Boolean>,
    private val walletBalance: State<TokenList>,
    private val topUpDialog: MutableState<Boolean>,
    private val transactions: State<TransactionsMode>,
    private val giftBoxDialog: MutableState<Boolean>,
    private val giftPackInfo: MutableState<GiftPackInfoMode>
) : (LazyListScope) -> Unit {
    /**
     * Fits anywhere a LazyListScope lambda is expected, such as a LazyColumn's content. It only
     * registers items and draws nothing itself.
     */
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        with(lazyListScope) {
            item {
                // A new section object is built each time this item composes. The sender may be
                // null and is passed on as it is.
                with(AccountWalletItem(
                    accountViewModel,
                    sender,
                    mainNavController,
                    userInfo,
                    clipboardManager,
                    walletAddress,
                    appConfigInfo,
                    loadingConnectWallet,
                    walletBalance,
                    topUpDialog
                )) { Content() }
            }

            // Shares appConfigInfo with the wallet section, so both read one config. The
            // gift dialog and gift pack states are mutable, so this section can change them.
            item {
                with(AccountRevenueHistoryItem(
                    mainNavController,
                    transactions,
                    appConfigInfo,
                    giftBoxDialog,
                    giftPackInfo
                )) { Content() }
            }
        }
    }
}
