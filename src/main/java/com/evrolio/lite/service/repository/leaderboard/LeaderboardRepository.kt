/*
 * Leaderboard rows and the user's own ranking as StateFlows, each with its suspending getter.
 */
package com.evrolio.lite.service.repository.leaderboard

import kotlinx.coroutines.flow.StateFlow

interface LeaderboardRepository {
    val leaderboardList: StateFlow<List<LeaderboardMode>>
    val userRankingData: StateFlow<LeaderboardMode>
    suspend fun getLeaderboard()
    suspend fun getUserRanking()

    companion object Factory
}
