/*
 * Campaign list as a StateFlow, with a suspending getCampaignList beside it.
 */
package com.evrolio.lite.service.repository.campaign

import kotlinx.coroutines.flow.StateFlow

interface CampaignRepository {
    fun getCampaignInfoList(): StateFlow<List<CampaignInfo>>
    suspend fun getCampaignList()

    companion object Factory
}
