/*
 * Factory extension on LeaderboardRepository.Factory that returns the internal implementation, so
 * callers receive only the LeaderboardRepository interface.
 */
@file:JvmName("LeaderboardRepositoryKt")

package com.evrolio.lite.service.repository.leaderboard

import com.evrolio.lite.base.EvroLioLiteRepository

internal fun LeaderboardRepository.Factory.build(
    leaderboardNetworkSource: LeaderboardNetworkSource,
    evroLioLiteRepository: EvroLioLiteRepository
): LeaderboardRepository {
    return LeaderboardRepositoryImpl(leaderboardNetworkSource, evroLioLiteRepository)
}
