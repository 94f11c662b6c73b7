/*
 * Serializable record of one leaderboard entry with count, rank, name, nullable avatar and wallet
 * address.
 */
package com.evrolio.lite.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when any field is missing.
 */
@Serializable
@Keep
data class LeaderboardMode(
    val count: Long = 0L,
    val rank: Long = 0L,
    val userName: String = "",
    val avatarUrl: String? = "",
    val walletAddress: String = ""
)
