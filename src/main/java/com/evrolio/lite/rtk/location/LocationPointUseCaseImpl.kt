/*
 * Combines the two repositories for the use case. GPS position, bearing and both location info
 * flows are passed straight through. Device fixes from the GGA analyzer are folded into a path,
 * split into stretches by location type. Collection starts in the constructor, so the path grows
 * from construction onward, and askGoogleLocationPoint only forwards to the phone repository.
 */
package com.evrolio.lite.rtk.location

import android.location.Location
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.LocationLatLng
import com.evrolio.lite.rtk.mode.MovementLocationPoints
import com.evrolio.lite.rtk.mode.MovementLocationPointsList
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationPointUseCaseImpl(
    val ggaAnalyzeRepository: GGAAnalyzeRepository,
    val phoneLocationRepository: PhoneLocationRepository
): LocationPointUseCase {

    override val gpsBearing: StateFlow<Float?> = phoneLocationRepository.gpsBearing


    override val gpsLocation: StateFlow<Location?> = phoneLocationRepository.gpsLocation

    override val phoneLocationInfo: StateFlow<LocationInfo?> = phoneLocationRepository.phoneLocation

    override val deviceLocationInfo: StateFlow<LocationInfo?> = ggaAnalyzeRepository.deviceLocation

    /**
     * Starts as a list built with the default constructor and is never set to null, though the
     * public type allows null.
     */
    private val _motionLocationPonitsPath = MutableStateFlow<MovementLocationPointsList>(MovementLocationPointsList())

    override val motionLocationPonitsPath: StateFlow<MovementLocationPointsList?> = _motionLocationPonitsPath.asStateFlow()

    init {
        observeDeviceLocation()
    }

    /**
     * Each device fix extends the path; a change of location type starts a new stretch from the
     * last point, so the drawn line stays joined.
     */
    private fun observeDeviceLocation() {
        // Runs in GlobalScope on the IO dispatcher, so collection is tied to no lifecycle. Each
        // fix replaces the whole list value.
        GlobalScope.launch(Dispatchers.IO) {
            ggaAnalyzeRepository.deviceLocation.collect { info ->
                if (info == null) return@collect
                val point = LocationLatLng(info.latitude, info.longitude)
                val stretches = _motionLocationPonitsPath.value.movementLocationPoints
                val last = stretches.lastOrNull()
                _motionLocationPonitsPath.value = MovementLocationPointsList(
                    when {
                        // Example: with stretches A[p1,p2], a type A fix p3 gives A[p1,p2,p3]. A
                        // type B fix p4 then gives A[p1,p2,p3], B[p3,p4]. Stretches added here
                        // always hold at least one point, so last.points.last() has an element.
                        last == null -> listOf(MovementLocationPoints(info.locationType, listOf(point)))
                        last.locationType == info.locationType ->
                            stretches.dropLast(1) + last.copy(points = last.points + point)
                        else -> stretches + MovementLocationPoints(info.locationType, listOf(last.points.last(), point))
                    }
                )
            }
        }
    }

    override fun askGoogleLocationPoint() {
        phoneLocationRepository.askGoogleLocationPoint()
    }
}
