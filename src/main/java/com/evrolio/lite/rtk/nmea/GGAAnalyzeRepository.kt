package com.evrolio.lite.rtk.nmea

import com.evrolio.lite.rtk.mode.LocationInfo
import kotlinx.coroutines.flow.StateFlow

interface GGAAnalyzeRepository {
    /**
     * The device position from the last valid GGA sentence; null before one or once it is lost.
     */
    val deviceLocation: StateFlow<LocationInfo?>

    fun analyzeGGA(sentence: String)

    fun resetDeviceLocation()
}
