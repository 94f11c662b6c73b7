package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Asks for a gift pack in the H3 cell the user has entered.
 */
@Keep
@Serializable
data class CreateGifePackRequestMode(
    val phoneNo: String,
    val hexagonId: String,
    val timestamp: Long
)
