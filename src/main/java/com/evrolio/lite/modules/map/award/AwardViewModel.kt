/*
 * Gives the award UI the gift-pack, campaign, app-config and dig-chest state from the use case and
 * repositories, and forwards the user's actions to them. The flows are passed through unchanged,
 * and the view model holds no state of its own. Calls that change repository state run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.evrolio.lite.modules.map.award

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.campaign.CampaignInfo
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.gift.DigChestTokenMode
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.usecase.GiftPackUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AwardViewModel(
    val giftPackUseCase: GiftPackUseCase,
    val campaignRepository: CampaignRepository,
    val evroLioLiteRepository: EvroLioLiteRepository,
    val liteStoreRepository: EvroLioLiteStoreRepository,
) : ViewModel() {

    val receiveGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>> =
        giftPackUseCase.receiveGiftPackInfo

    /**
     * Returns at once, while the suspending use-case call runs in viewModelScope.
     */
    fun initReceiveGiftPackInfo(isNotFirstGiftPack: Boolean) {
        viewModelScope.launch {
            giftPackUseCase.initReceiveGiftPackInfo(isNotFirstGiftPack)
        }
    }

    val campaignInfoList: StateFlow<List<CampaignInfo>> =
        campaignRepository.getCampaignInfoList()

    val appConfigInfo: Flow<AppConfigInfo?> =
        liteStoreRepository.appConfigInfo

    /**
     * Only clears the gift-pack open flag; closeDigGiftPack does the same for the dig-gift flag.
     */
    fun closeGiftPack() {
        viewModelScope.launch {
            evroLioLiteRepository.setOpenGiftStatus(false)
        }
    }

    val openDigGiftMultiple: StateFlow<Int> = evroLioLiteRepository.openDigGiftMultiple
    val digChestToken: StateFlow<DigChestTokenMode> = giftPackUseCase.digChestToken

    fun closeDigGiftPack() {
        viewModelScope.launch {
            evroLioLiteRepository.setOpenDigGiftStatus(false)
        }
    }
}
