package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The unclaimed gift packs of one H3 cell, with the cell centre where its marker goes.
 */
@Keep
@Serializable
data class GiftPackInfoByHexagon(
    val hexagonId: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val giftPackInfoList: List<GiftPackInfoMode> = emptyList()
)
