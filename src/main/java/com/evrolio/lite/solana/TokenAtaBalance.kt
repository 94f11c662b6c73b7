package com.evrolio.lite.solana

/**
 * A token account (ata) of the wallet and its raw balance in base units.
 */
data class TokenAtaBalance(
    val ata: String,
    val balance: String
)
