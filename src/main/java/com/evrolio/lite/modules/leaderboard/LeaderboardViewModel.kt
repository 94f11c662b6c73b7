/*
 * Exposes the stored user info and the repository's leaderboard and user-ranking streams, and
 * loads both through initData in a single coroutine.
 */
package com.evrolio.lite.modules.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.leaderboard.LeaderboardMode
import com.evrolio.lite.service.repository.leaderboard.LeaderboardRepository
import com.evrolio.lite.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LeaderboardViewModel(
    val leaderboardRepository: LeaderboardRepository,
    val evroLioLiteStoreRepository: EvroLioLiteStoreRepository,
) : ViewModel() {

    /**
     * Comes from the local store repository rather than the leaderboard repository, and the stream
     * may emit null.
     */
    val userInfo: Flow<UserInfoMode?> = evroLioLiteStoreRepository.userInfo

    val leaderboardList: StateFlow<List<LeaderboardMode>> = leaderboardRepository.leaderboardList

    val userRankingData: StateFlow<LeaderboardMode> = leaderboardRepository.userRankingData

    fun initData() {
        // The two requests run in order in one coroutine: getUserRanking starts only after
        // getLeaderboard returns, is skipped if getLeaderboard throws, and both stop when the
        // ViewModel is cleared.
        viewModelScope.launch {
            leaderboardRepository.getLeaderboard()
            leaderboardRepository.getUserRanking()
        }
    }

}
