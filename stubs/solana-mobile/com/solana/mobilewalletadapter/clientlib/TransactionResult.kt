// Stand-in for the Mobile Wallet Adapter's TransactionResult: what a wallet session ended with.
package com.solana.mobilewalletadapter.clientlib

import com.solana.mobilewalletadapter.clientlib.protocol.MobileWalletAdapterClient

sealed class TransactionResult<T> {
    class Success<T>(
        val payload: T,
        val authResult: MobileWalletAdapterClient.AuthorizationResult
    ) : TransactionResult<T>()

    class Failure<T>(val message: String, val e: Exception) : TransactionResult<T>()

    class NoWalletFound<T>(val message: String) : TransactionResult<T>()
}
