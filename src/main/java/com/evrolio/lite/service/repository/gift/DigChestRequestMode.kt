package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Digs with the chosen multiple (1, 5 or 10); the multiple is also the GEOD it costs.
 */
@Keep
@Serializable
data class DigChestRequestMode(
    val phoneNo: String,
    val multiple: Int,
    val timestamp: Long
)
