/*
 * Builds the default CampaignRepository on top of the given network source.
 */
@file:JvmName("CampaignRepositoryKt")

package com.evrolio.lite.service.repository.campaign

fun CampaignRepository.Factory.build(campaignNetworkSource: CampaignNetworkSource): CampaignRepository =
    CampaignRepositoryImpl(campaignNetworkSource)
