/*
 * Holds the campaign list in a StateFlow that starts empty. Callers observe it through a read-only
 * view and refresh it with getCampaignList, which writes only when the fetch succeeds.
 */
package com.evrolio.lite.service.repository.campaign

import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CampaignRepositoryImpl(val campaignNetworkSource: CampaignNetworkSource) : CampaignRepository {

    private val _campaignInfoList: MutableStateFlow<List<CampaignInfo>> = MutableStateFlow(listOf())
    private val campaignInfoList: StateFlow<List<CampaignInfo>> = _campaignInfoList.asStateFlow()

    override fun getCampaignInfoList(): StateFlow<List<CampaignInfo>> {
        return campaignInfoList
    }

    /**
     * 获取活动列表
     */
    override suspend fun getCampaignList() {
        // A Failure leaves the flow unchanged, so observers keep the last list that loaded.
        campaignNetworkSource.getCampaignList().let { result ->
            when (result) {
                is Response.Success<List<CampaignInfo>> -> {
                    // Success with null data publishes an empty list rather than null.
                    _campaignInfoList.value = result.data ?: emptyList()
                    LogUtils.e("Campaign-----> ${_campaignInfoList.value}")
                }

                is Response.Failure<List<CampaignInfo>> -> {

                }
            }
        }
    }
}
