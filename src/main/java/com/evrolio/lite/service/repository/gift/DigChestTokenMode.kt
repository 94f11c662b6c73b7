package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Tokens won by the last dig: symbol to amount.
 */
@Keep
@Serializable
data class DigChestTokenMode(
    val tokens: Map<String, String> = emptyMap()
)
