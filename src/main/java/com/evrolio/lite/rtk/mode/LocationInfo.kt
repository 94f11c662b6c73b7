package com.evrolio.lite.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationInfo(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val locationType: LocationType = LocationType.RTK_DEFAULT,
    /**
     * Short name of the fix quality shown on the Device settings page, e.g. "RTK Fix".
     */
    val locationAbbreviation: String = "None"
)
