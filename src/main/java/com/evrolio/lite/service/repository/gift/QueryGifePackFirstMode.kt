/*
 * Serializable record pairing a phone number with a Long timestamp, kept from code shrinking.
 */
package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QueryGifePackFirstMode(
    val phoneNo: String,
    val timestamp: Long
)
