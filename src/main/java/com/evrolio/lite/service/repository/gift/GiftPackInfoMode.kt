/*
 * Holds one gift pack claim record with campaign, location, transaction and token fields, in a
 * form kotlinx serialization can encode and decode.
 */
package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the class can be built with no arguments, and a missing JSON
 * field decodes to an empty or zero value.
 */
@Keep
@Serializable
data class GiftPackInfoMode(
    val giftPackID: String = "",
    val campaignID: String = "",
    val hexagonId: String = "",
    val phoneNo: String? = "",
    val claimTime: Long? = 0L,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transactionType: String = "",
    val campaignName: String? = "",
    val tokens: Map<String, String> = mapOf()
)
