package com.evrolio.lite.rtk.location

import android.location.Location
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.MovementLocationPointsList
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationPointUseCaseImpl(
    val ggaAnalyzeRepository: GGAAnalyzeRepository,
    val phoneLocationRepository: PhoneLocationRepository
): LocationPointUseCase {

    /**
     * These reuse the repository's and analyzer's flow instances, so every collector sees the same
     * values.
     */
    override val gpsBearing: StateFlow<Float?> = phoneLocationRepository.gpsBearing


    override val gpsLocation: StateFlow<Location?> = phoneLocationRepository.gpsLocation

    override val phoneLocationInfo: StateFlow<LocationInfo?> = phoneLocationRepository.phoneLocation

    override val deviceLocationInfo: StateFlow<LocationInfo?> = ggaAnalyzeRepository.deviceLocation

    /**
     * Starts as an empty list rather than null, so readers get a value even though the public type
     * allows null.
     */
    private val _motionLocationPonitsPath = MutableStateFlow<MovementLocationPointsList>(MovementLocationPointsList())

    override val motionLocationPonitsPath: StateFlow<MovementLocationPointsList?> = _motionLocationPonitsPath.asStateFlow()

    /**
     * All GNSS and fused-location registration happens inside the repository.
     */
    override fun askGoogleLocationPoint() {
        phoneLocationRepository.askGoogleLocationPoint()
    }
}
