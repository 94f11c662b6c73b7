/*
 * Models one campaign's settings as a data record that kotlinx.serialization can encode and
 * decode, kept intact by shrinkers through @Keep.
 */
package com.evrolio.lite.service.repository.campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key yields zero, an empty string or
 * an empty map instead of failing.
 */
@Serializable
@Keep
data class CampaignInfo(
    val type: Int = 0,
    val campaignID: String = "",
    val name: String = "",
    val start: Long = 0L,
    val end: Long = 0L,
    val dailyGiftPackNum: Long = 0L,
    val dailyClaimLimit: Long = 0L,
    val dailyCreateLimit: Long = 0L,
    val isPromoted: Int = 0,
    val description: String = "",
    val tokens: Map<String, TokenDetail> = emptyMap()
)
