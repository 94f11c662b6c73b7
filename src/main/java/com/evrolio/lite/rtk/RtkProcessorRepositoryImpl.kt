// Stand-in for the RTK engine (no served package does RTK): it turns each phone fix, with the state
// of the received RTCM corrections, into a GGA sentence; the GGA parsing behind it is real.
package com.evrolio.lite.rtk

import android.location.GnssClock
import android.location.GnssMeasurement
import android.location.Location
import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RtkProcessorRepositoryImpl(
    private val ntripRepository: NtripRepository,
    private val ggaAnalyzeRepository: GGAAnalyzeRepository
) : RtkProcessorRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each produced GGA goes to the analyzer and up to the caster; five seconds without one drops
     * the device position.
     */
    private val ggaHandler = GGAHandler(scope, ::onMessageReceived, ::onProcessorCallback)

    @Volatile
    private var lastRtcmAt = 0L

    @Volatile
    private var rtcmChunks = 0

    @Volatile
    private var satellites = 0

    override fun sendRtcmData(data: ByteArray) {
        val now = System.currentTimeMillis()
        // A gap in the corrections starts the convergence again.
        if (now - lastRtcmAt > CORRECTION_TIMEOUT_MS) rtcmChunks = 0
        lastRtcmAt = now
        rtcmChunks++
    }

    override fun processRtkData(rawMeasurements: Array<GnssMeasurement>, gnssClock: GnssClock) {
        // Raw measurements are not solved here; only the number of tracked satellites is kept.
        satellites = rawMeasurements.map { it.constellationType to it.svid }.distinct().size
    }

    override fun processRtkDataForFix(loc: Location) {
        val corrected = rtcmChunks > 0 && System.currentTimeMillis() - lastRtcmAt <= CORRECTION_TIMEOUT_MS
        val quality = when {
            !corrected -> 1
            rtcmChunks < FIX_AFTER_CHUNKS -> 5
            else -> 4
        }
        ggaHandler.onGGAUpdate(toGGA(loc, quality))
    }

    override fun release() {
        ggaHandler.stop()
    }

    private fun onMessageReceived(gga: String) {
        ggaAnalyzeRepository.analyzeGGA(gga)
        ntripRepository.sendGGA(gga)
    }

    private fun onProcessorCallback() {
        ggaAnalyzeRepository.resetDeviceLocation()
    }

    private fun toGGA(loc: Location, quality: Int): String {
        val time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = loc.time }
        val age = if (quality == 1) "" else
            String.format(Locale.US, "%.1f", (System.currentTimeMillis() - lastRtcmAt) / 1000.0)
        val body = String.format(
            Locale.US,
            "GPGGA,%02d%02d%02d.%02d,%s,%s,%s,%s,%d,%02d,%.1f,%.3f,M,0.0,M,%s,0000",
            time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND),
            time.get(Calendar.MILLISECOND) / 10,
            toNmea(abs(loc.latitude), 2), if (loc.latitude >= 0) "N" else "S",
            toNmea(abs(loc.longitude), 3), if (loc.longitude >= 0) "E" else "W",
            quality, satellites, if (loc.hasAccuracy()) loc.accuracy / 5.0 else 1.0, loc.altitude, age
        )
        val checksum = body.fold(0) { acc, c -> acc xor c.code }
        return String.format(Locale.US, "$%s*%02X", body, checksum)
    }

    /**
     * Decimal degrees to ddmm.mmmmmm (dddmm.mmmmmm for longitude).
     */
    private fun toNmea(degrees: Double, width: Int): String {
        val whole = degrees.toInt()
        return String.format(Locale.US, "%0${width}d%09.6f", whole, (degrees - whole) * 60)
    }

    private companion object {
        const val CORRECTION_TIMEOUT_MS = 10_000L
        const val FIX_AFTER_CHUNKS = 5
    }
}
