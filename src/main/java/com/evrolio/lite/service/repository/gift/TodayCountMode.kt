/*
 * Serializable record of three Long gift pack counts plus a campaign ID.
 */
package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TodayCountMode(
    val generatedGiftPackNum: Long = 0,
    val claimGiftPackNum: Long = 0,
    val createGiftPackNum: Long = 0,
    val campaignID: String = ""
)
