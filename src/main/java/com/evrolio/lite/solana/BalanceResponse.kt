package com.evrolio.lite.solana

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * getBalance result: value is in lamports.
 */
@Keep
@Serializable
data class BalanceResponse(
    val value: Long
)
