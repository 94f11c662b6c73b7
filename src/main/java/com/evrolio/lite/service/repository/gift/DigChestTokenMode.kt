package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Tokens won by a dig: token symbol to amount.
 */
@Keep
@Serializable
data class DigChestTokenMode(
    val tokens: Map<String, String> = emptyMap()
)
