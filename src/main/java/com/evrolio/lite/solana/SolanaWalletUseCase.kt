/*
 * Wallet contract: three StateFlows carry the two loading flags and the token rows, while the
 * suspend calls take an ActivityResultSender so the wallet app's activity can be launched and its
 * result awaited.
 */
package com.evrolio.lite.solana

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import kotlinx.coroutines.flow.StateFlow

/**
 * Wallet side of the account tab: connect, disconnect, on-chain balances and the GEOD top-up.
 */
interface SolanaWalletUseCase {
    val loadingBindWallet: StateFlow<Boolean>
    val walletBalance: StateFlow<TokenList>
    val loadingConnectWallet: StateFlow<Boolean>

    suspend fun signTransaction(intentSender: ActivityResultSender, amount: Long)

    /**
     * onConnected receives the address of the wallet just connected.
     */
    suspend fun connectSolanaWallet(
        sender: ActivityResultSender,
        onConnected: (walletAddress: String) -> Unit
    )

    suspend fun disconnectWallet(sender: ActivityResultSender)

    /**
     * Sets loadingConnectWallet directly, outside the suspend calls.
     */
    fun setLoadingConnectWalletStatus(status: Boolean)

    suspend fun getWalletBalance(address: String)
}
