/*
 * Serializable page, sort and timestamp payload that getLeaderboard sends as its request.
 */
package com.evrolio.lite.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LeaderboardResponse(
    val page: Int,
    val pageSize: Int,
    val sort: Boolean,
    val timestamp: Long
)
