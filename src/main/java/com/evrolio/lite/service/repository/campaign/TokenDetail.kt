/*
 * Serializable token settings for a campaign; counts arrive as strings, and every field, including
 * both _id and id, must be present.
 */
package com.evrolio.lite.service.repository.campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TokenDetail(
    val totalTokens: String,
    val dailyDistribution: String,
    val randomization: Float,
    val _id: String,
    val id: String
)
