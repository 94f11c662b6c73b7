/*
 * Backs the account screen by re-exposing wallet, user and config state from the store, the user
 * repository and the Solana wallet use case. It also launches their operations in viewModelScope,
 * so they are cancelled when the ViewModel is cleared. Connecting a wallet passes the returned
 * address to setUserWalletAdress, which saves it and then clears the connect-wallet loading flag.
 */
package com.evrolio.lite.modules.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.TransactionsMode
import com.evrolio.lite.service.repository.user.UserBasicInfoMode
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.solana.SolanaWalletUseCase
import com.evrolio.lite.solana.TokenList
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AccountViewModel(
    val solanaWalletUseCase: SolanaWalletUseCase,
    val storeRepository: EvroLioLiteStoreRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Null configs are dropped, so collectors here only ever see a real AppConfigInfo;
     * WithdrawViewModel exposes the same source without this filter.
     */
    val appConfigInfo: Flow<AppConfigInfo> = storeRepository.appConfigInfo.filterNotNull()
    val userInfo: StateFlow<UserInfoMode> = userRepository.userInfoMode
    val loadingConnectWallet: StateFlow<Boolean> = solanaWalletUseCase.loadingConnectWallet
    val walletBalance: StateFlow<TokenList> = solanaWalletUseCase.walletBalance
    val transactions: StateFlow<TransactionsMode> = userRepository.transactions
    val walletAddress: Flow<String> = storeRepository.solanaWalletAddress
    fun connectSolanaWallet(sender: ActivityResultSender?) {
        viewModelScope.launch {
            // A null sender makes the whole call a no-op: there is no connection attempt and no
            // address is saved.
            sender?.let {
                solanaWalletUseCase.connectSolanaWallet(it) { address ->
                    setUserWalletAdress(address)
                }
            }
        }
    }

    fun initUserInfo() {
        viewModelScope.launch {
            userRepository.geUserInfo()
            userRepository.getTransactions()
            // userInfo is read only after both repository calls in the same coroutine, so the
            // balance lookup uses the address held at that moment; a null address skips the
            // lookup.
            userInfo.value.walletAddress?.let { getWalletBalance(it) }
        }
    }

    /**
     * timestamp is in epoch seconds, e.g. 1_700_000_123_456 ms / 1000 = 1_700_000_123.
     */
    fun setUserWalletAdress(walletAddress: String = "") {
        viewModelScope.launch {
            userRepository.seUserInfo(
                UserBasicInfoMode(timestamp = System.currentTimeMillis() / 1000, walletAddress = walletAddress),
                2,
            ) {
                // Runs as the completion callback of saving the address, which ends the loading
                // state that the UI observes through loadingConnectWallet.
                solanaWalletUseCase.setLoadingConnectWalletStatus(false)
            }

        }
    }

    fun topUpGeod(sender: ActivityResultSender, amount: Long) {
        viewModelScope.launch {
            solanaWalletUseCase.signTransaction(sender, amount)
        }
    }

    fun getWalletBalance(wallet: String) {
        viewModelScope.launch {
            // Nothing comes back to the caller here, only whatever the use case publishes to the
            // flows exposed above.
            solanaWalletUseCase.getWalletBalance(wallet)
        }
    }
}
