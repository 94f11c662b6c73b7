/*
 * Defines what screens read about location: phone GPS position and bearing, phone and device
 * location info, and the path of device fixes, plus a call that starts phone updates. The empty
 * companion lets the build extension be called as LocationPointUseCase.build.
 */
package com.evrolio.lite.rtk.location

import android.location.Location
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.MovementLocationPointsList
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import kotlinx.coroutines.flow.StateFlow

interface LocationPointUseCase {
    companion object Factory

    val gpsBearing: StateFlow<Float?>

    val gpsLocation: StateFlow<Location?>
    val phoneLocationInfo: StateFlow<LocationInfo?>

    val deviceLocationInfo: StateFlow<LocationInfo?>

    val motionLocationPonitsPath: StateFlow<MovementLocationPointsList?>

    fun askGoogleLocationPoint()
}

fun LocationPointUseCase.Factory.build(
    ggaAnalyzeRepository: GGAAnalyzeRepository,
    phoneLocationRepository: PhoneLocationRepository
): LocationPointUseCase =
    LocationPointUseCaseImpl(ggaAnalyzeRepository, phoneLocationRepository)
