package com.evrolio.lite.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One stretch of the device path travelled with the same location type, so it is drawn in one
 * colour.
 */
@Keep
@Serializable
data class MovementLocationPoints(
    val locationType: LocationType = LocationType.RTK_DEFAULT,
    val points: List<LocationLatLng> = emptyList()
)
