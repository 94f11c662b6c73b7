/*
 * One serializable snapshot of gift pack data; every field defaults, so an empty instance is
 * constructible.
 */
package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * timestamp defaults to the current wall-clock milliseconds, taken at construction.
 */
@Keep
@Serializable
data class GiftPackMode(
    val groupedByHexagon: Map<String, List<GiftPackInfoMode>> = emptyMap(),
    val claimGiftPack: List<TodayCountMode> = emptyList(),
    val giftList: List<GiftPackInfoMode> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)
