/*
 * Loads the leaderboard and the current user's ranking from the network source and publishes each
 * result into its own read-only state flow. Both fetches work the same way: build a request
 * stamped with the current time, then store the data on success or pass the failure message to the
 * shared snackbar through evroLioLiteRepository. A failed call keeps the last published value.
 */
package com.evrolio.lite.service.repository.leaderboard

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.service.common.base.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LeaderboardRepositoryImpl(
    val leaderboardNetworkSource: LeaderboardNetworkSource,
    val evroLioLiteRepository: EvroLioLiteRepository
) : LeaderboardRepository {
    private fun setSnackBarMessage(
        msg: String,
        type: SnackBarLabel = SnackBarLabel.ERROR,
    ) {
        evroLioLiteRepository.setSnackBarMessage(msg, type)
    }

    /**
     * Read through .value inside getUserRanking, so each call sends the number held at that
     * moment, not at construction.
     */
    private val phoneNo = evroLioLiteRepository.pnhoneNo

    private val _leaderboardList: MutableStateFlow<List<LeaderboardMode>> =
        MutableStateFlow(emptyList())
    override val leaderboardList: StateFlow<List<LeaderboardMode>> = _leaderboardList.asStateFlow()

    private val _userRankingData: MutableStateFlow<LeaderboardMode> =
        MutableStateFlow(LeaderboardMode())
    override val userRankingData: StateFlow<LeaderboardMode> = _userRankingData.asStateFlow()

    override suspend fun getLeaderboard() {
        // Always asks for page 1 of 10 entries with the sort flag set; the timestamp is in whole
        // seconds, e.g. 1234567 ms / 1000 = 1234.
        val requestObj = LeaderboardResponse(
            page = 1,
            pageSize = 10,
            true,
            System.currentTimeMillis() / 1000L
        )

        val response = leaderboardNetworkSource.getLeaderboard(requestObj)
        when (response) {
            is Response.Success -> {
                // The whole list is replaced, not appended; null data on success leaves the
                // previous list in place.
                response.data?.let { _leaderboardList.value = it }
            }

            is Response.Failure -> {
                // A null message is sent as an empty string, still with the default ERROR label.
                setSnackBarMessage(response.message ?: "")
            }
        }
    }

    override suspend fun getUserRanking() {
        val requestObj = UserRankingResponse(
            phoneNo.value,
            true,
            System.currentTimeMillis() / 1000L
        )

        val response = leaderboardNetworkSource.getUserRanking(requestObj)
        when (response) {
            is Response.Success -> {
                // Null data keeps the previously published ranking.
                response.data?.let { _userRankingData.value = it }
            }

            is Response.Failure -> {
                setSnackBarMessage(response.message ?: "")
            }
        }
    }
}
