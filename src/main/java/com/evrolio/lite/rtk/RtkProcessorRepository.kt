package com.evrolio.lite.rtk

import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.Location

interface RtkProcessorRepository {
    /**
     * One RTCM chunk as read from the NTRIP caster.
     */
    fun sendRtcmData(data: ByteArray)

    fun processRtkData(rawMeasurements: Array<GnssMeasurement>, gnssClock: GnssClock)

    fun processRtkDataForFix(loc: Location)

    fun release()
}
