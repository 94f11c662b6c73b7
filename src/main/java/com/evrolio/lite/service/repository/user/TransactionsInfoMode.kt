/*
 * Serializable transaction details where every field has a default, so decoding accepts input that
 * lacks any key.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Nullable strings default to empty rather than null.
 */
@Serializable
@Keep
data class TransactionsInfoMode(
    val transactionHash: String? = "",
    val name: String = "",
    val to: String? = "",
    val date: Long = 0,
    val campaignName: String? = "",
    val tokens: Map<String, String> = emptyMap()
)
