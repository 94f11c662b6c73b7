package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Claims the gift packs whose ids are listed.
 */
@Keep
@Serializable
data class GifePackRequestMode(
    val phoneNo: String,
    val giftPackIDList: List<String>,
    val timestamp: Long
)
