package com.evrolio.lite.solana

import androidx.annotation.DrawableRes

/**
 * One wallet token row: its icon, symbol and balance text.
 */
data class TokenInfo(
    @DrawableRes val tokenIcon: Int,
    val tokenSymbol: String,
    val tokenNum: String
)

data class TokenList(
    val tokenList: List<TokenInfo> = emptyList()
)
