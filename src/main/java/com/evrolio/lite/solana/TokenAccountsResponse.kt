/*
 * Serializable mirror of the nested token-account JSON: each entry has its pubkey, and
 * account.data.parsed.info holds the mint, the owner and the tokenAmount.
 */
package com.evrolio.lite.solana

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * getTokenAccountsByOwner result with the jsonParsed encoding.
 */
@Keep
@Serializable
data class TokenAccountsResponse(
    val value: List<TokenAccountInfo> = emptyList()
) {
    @Keep
    @Serializable
    data class TokenAccountInfo(
        val pubkey: String,
        val account: Account
    )

    @Keep
    @Serializable
    data class Account(
        val data: Data
    )

    @Keep
    @Serializable
    data class Data(
        val parsed: Parsed
    )

    @Keep
    @Serializable
    data class Parsed(
        val info: Info
    )

    @Keep
    @Serializable
    data class Info(
        val mint: String = "",
        val owner: String = "",
        val tokenAmount: TokenAmount
    )

    /**
     * amount is the raw integer string in base units and uiAmountString is that amount scaled by
     * decimals, e.g. 1234500000000 with 9 decimals reads 1234.5.
     */
    @Keep
    @Serializable
    data class TokenAmount(
        val amount: String,
        val decimals: Int = 0,
        val uiAmountString: String = ""
    )
}
