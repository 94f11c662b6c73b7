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
    private val userInfoDelegate: State<UserInfoMode>,
    private val clipboardManager: ClipboardManager,
    private val walletAddressDelegate: State<String>,
    private val appConfigInfoDelegate: State<AppConfigInfo>,
    private val loadingConnectWalletDelegate: State<Boolean>,
    private val walletBalanceDelegate: State<TokenList>,
    private val topUpDialogDelegate: MutableState<Boolean>,
    private val transactionsDelegate: State<TransactionsMode>,
    private val giftBoxDialogDelegate: MutableState<Boolean>,
    private val giftPackInfoDelegate: MutableState<GiftPackInfoMode>
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly two list items, so the wallet section always comes before the transactions
     * section; swapping the item calls swaps them on screen.
     */
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        with(lazyListScope) {
            item {
                // The section is rebuilt and invoked inside the item lambda each time, so nothing
                // is cached between compositions. The top-up dialog state is mutable so this
                // section can open it.
                with(AccountWalletItem(
                    accountViewModel,
                    sender,
                    mainNavController,
                    userInfoDelegate,
                    clipboardManager,
                    walletAddressDelegate,
                    appConfigInfoDelegate,
                    loadingConnectWalletDelegate,
                    walletBalanceDelegate,
                    topUpDialogDelegate
                )) { Content() }
            }

            // Shares appConfigInfoDelegate with the wallet section, so both read one config. The
            // gift dialog and gift pack states are mutable, so this section can change them.
            item {
                with(AccountRevenueHistoryItem(
                    mainNavController,
                    transactionsDelegate,
                    appConfigInfoDelegate,
                    giftBoxDialogDelegate,
                    giftPackInfoDelegate
                )) { Content() }
            }
        }
    }
}
