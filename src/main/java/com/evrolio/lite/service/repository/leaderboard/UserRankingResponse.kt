/*
 * Serializable record of a phone number, a sort flag and a Long timestamp.
 */
package com.evrolio.lite.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserRankingResponse(
    val phoneNo: String,
    val sort: Boolean,
    val timestamp: Long
)
