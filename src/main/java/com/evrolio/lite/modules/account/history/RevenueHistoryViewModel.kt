package com.evrolio.lite.modules.account.history

import androidx.lifecycle.ViewModel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.TransactionsInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class RevenueHistoryViewModel(
    val storeRepository: EvroLioLiteStoreRepository,
    val userRepository: UserRepository,
    val campaignRepository: CampaignRepository,
) : ViewModel() {
    val appConfigInfo: Flow<AppConfigInfo?> = storeRepository.appConfigInfo
    val pageTotal: StateFlow<Int> = userRepository.pageTotal
    val recordsTransactions: StateFlow<List<TransactionsInfoMode>> =
        userRepository.recordsTransactions
    val campaignInfoList: StateFlow<List<CampaignInfo>> = campaignRepository.getCampaignInfoList()

    /**
     * Suspends until the page is in, so callers can clear their refresh or loading state after it.
     * Page 1 replaces the list and later pages append.
     */
    suspend fun getTransactions(page: Int) {
        userRepository.getTransactions(page)
    }
}
