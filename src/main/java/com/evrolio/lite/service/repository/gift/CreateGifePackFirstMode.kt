package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Asks for the user's first (daily) gift pack in the given H3 cell.
 */
@Keep
@Serializable
data class CreateGifePackFirstMode(
    val phoneNo: String,
    val hexagonId: String,
    val timestamp: Long
)
