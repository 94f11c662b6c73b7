/*
 * A serializable latitude/longitude pair, one point of a MovementLocationPoints stretch.
 */
package com.evrolio.lite.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationLatLng(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
