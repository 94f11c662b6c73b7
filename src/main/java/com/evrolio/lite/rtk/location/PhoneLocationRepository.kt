/*
 * Declares the phone location source: StateFlows of GPS location, bearing between consecutive
 * fixes and simplified location info, plus the call that starts updates. The build extension on
 * the empty companion returns the implementation.
 */
package com.evrolio.lite.rtk.location

import android.content.Context
import android.location.Location
import com.evrolio.lite.rtk.RtkProcessorRepository
import com.evrolio.lite.rtk.mode.LocationInfo
import kotlinx.coroutines.flow.StateFlow

interface PhoneLocationRepository {
    companion object Factory

    val gpsBearing: StateFlow<Float?>

    val gpsLocation: StateFlow<Location?>

    val phoneLocation: StateFlow<LocationInfo?>

    fun askGoogleLocationPoint()
}

fun PhoneLocationRepository.Factory.build(
    context: Context,
    rtkProcessorRepository: RtkProcessorRepository
): PhoneLocationRepository =
    PhoneLocationRepositoryImpl(
        context = context,
        rtkProcessorRepository = rtkProcessorRepository
    )
