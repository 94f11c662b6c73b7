/*
 * Builds a new mutable list with GEOD first and SOL second; each balance defaults to "0".
 */
package com.evrolio.lite.solana

import com.evrolio.lite.R

fun tokenInfoList(solanaBalance: String = "0", geodBalance: String = "0"): MutableList<TokenInfo> = mutableListOf(
    TokenInfo(R.drawable.ic_geod_token, "GEOD", geodBalance),
    TokenInfo(R.drawable.ic_solana_coin, "SOL", solanaBalance)
)
