package com.evrolio.lite.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The visible map area as four [lat, lng] corners.
 */
@Keep
@Serializable
data class CoordinatesRequestMode(
    val phoneNo: String,
    val coordinates: ArrayList<ArrayList<Double>>,
    val timestamp: Long
)
