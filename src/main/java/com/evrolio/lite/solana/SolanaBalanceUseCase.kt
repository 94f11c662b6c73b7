/*
 * Contract for reading a wallet's SOL balance and one token account's balance.
 */
package com.evrolio.lite.solana

interface SolanaBalanceUseCase {
    suspend fun getSolanaBalance(walletAddress: String): Pair<Long, String>
    suspend fun getTokenAtaAndBalance(walletAddress: String): TokenAtaBalance?

    companion object Factory
}
