/*
 * Lays out the wallet section of the account screen, choosing what to show by whether the
 * walletAddress state is empty. With no address it shows a connect prompt; with one it shows the
 * on-chain token list with copy and switch actions. In both cases it always shows the earn-more
 * entry and the remote balance card. Connect and switch both call the same view-model method with
 * the optional activity sender.
 */
package com.evrolio.lite.modules.account

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evrolio.lite.modules.account.widgets.RemoteTokens
import com.evrolio.lite.modules.account.widgets.WalletTokens
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.solana.TokenList
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender

class AccountWalletItem(
    private val accountViewModel: AccountViewModel,
    private val sender: ActivityResultSender?,
    private val mainNavController: NavHostController,
    private val userInfo: State<UserInfoMode>,
    private val clipboardManager: ClipboardManager,
    private val walletAddress: State<String>,
    private val appConfigInfo: State<AppConfigInfo>,
    private val loadingConnectWallet: State<Boolean>,
    private val walletBalance: State<TokenList>,
    private val topUpDialog: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        if (walletAddress.value.isEmpty()) {
            ConnectWallet(
                connectingWallet = loadingConnectWallet.value,
                configInfo = appConfigInfo.value,
                onClickConnectWallet = { accountViewModel.connectSolanaWallet(sender) }
            )
        }
        // Top padding is 6 dp when the connect prompt sits above this entry and 24 dp when it does
        // not, so an empty address gives 6 dp.
        EarnMoreGeod(
            Modifier.padding(top = if (walletAddress.value.isEmpty()) 6.dp else 24.dp)
        ) { mainNavController.navigate("connectWalletAuthThird") }
        if (walletAddress.value.isNotEmpty()) {
            WalletTokens(
                address = userInfo.value.walletAddress ?: "",
                tokenList = walletBalance.value.tokenList,
                appConfig = appConfigInfo.value,
                onCopy = {
                    val clip: ClipData =
                        ClipData.newPlainText("text label", userInfo.value.walletAddress)
                    clipboardManager.setPrimaryClip(clip)
                },
                onSwitchWallet = { accountViewModel.connectSolanaWallet(sender) }
            )
        }
        // Receives walletAddress even when it is empty, along with the account balance from
        // userInfo, so it renders whether or not a wallet is connected.
        RemoteTokens(
            address = walletAddress.value,
            appConfig = appConfigInfo.value,
            tokenList = userInfo.value.balance,
            onTopUp = { topUpDialog.value = true },
            onWithdraw = { mainNavController.navigate("withdraw") }
        )
    }
}
