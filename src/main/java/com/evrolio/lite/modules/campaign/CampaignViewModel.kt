/*
 * Exposes gift-pack state, app config and the campaign list as streams taken straight from a use
 * case and two repositories, and starts a campaign fetch on demand in the ViewModel's coroutine
 * scope.
 */
package com.evrolio.lite.modules.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.gift.GiftPackMode
import com.evrolio.lite.usecase.GiftPackUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CampaignViewModel(
    configRepository: ConfigRepository,
    giftPackUseCase: GiftPackUseCase,
    private val campaignRepository: CampaignRepository
) : ViewModel() {

    val giftPackInfo: StateFlow<GiftPackMode> = giftPackUseCase.giftPackInfo

    val appConfigInfo: Flow<AppConfigInfo?> = configRepository.appConfigInfo

    /**
     * Obtained once when the ViewModel is built; getCampaignList does not replace this reference.
     */
    val campaignInfoList: StateFlow<List<CampaignInfo>> = campaignRepository.getCampaignInfoList()

    fun getCampaignList() {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared, and the
        // method returns before the fetch completes.
        viewModelScope.launch {
            campaignRepository.getCampaignList()
        }
    }

}
