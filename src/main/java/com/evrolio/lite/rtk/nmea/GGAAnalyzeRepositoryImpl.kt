/*
 * analyzeGGA checks a sentence, splits it into comma fields and publishes a LocationInfo to
 * deviceLocation, or null for quality 0. Malformed input is only logged and leaves the last value
 * in place. resetDeviceLocation clears the same StateFlow from outside, so whichever call runs
 * last decides the value.
 */
package com.evrolio.lite.rtk.nmea

import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.LocationType
import com.evrolio.lite.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Parses NMEA GGA sentences ($xxGGA,time,lat,N/S,lon,E/W,quality,satellites,hdop,alt,M,...*cs).
 */
class GGAAnalyzeRepositoryImpl : GGAAnalyzeRepository {

    private val _deviceLocation = MutableStateFlow<LocationInfo?>(null)
    override val deviceLocation: StateFlow<LocationInfo?> = _deviceLocation.asStateFlow()

    override fun analyzeGGA(sentence: String) {
        val line = sentence.trim()
        val star = line.lastIndexOf('*')
        // The body is the text between '$' and '*', which is the part the checksum covers; with no
        // '*' it is everything after the first character.
        val body = if (star > 0) line.substring(1, star) else line.drop(1)
        // A missing '*' skips the checksum check, and only the leading '$' is then required.
        if (!line.startsWith("$") || (star >= 0 && !checksumMatches(body, line.substring(star + 1)))) {
            LogUtils.e("GGA: bad sentence or checksum: $sentence")
            return
        }
        val fields = body.split(',')
        // Ten fields reach altitude at index 9; the talker prefix before GGA is not checked.
        if (fields.size < 10 || !fields[0].endsWith("GGA")) {
            LogUtils.e("GGA: not a GGA sentence: $sentence")
            return
        }
        val quality = fields[6].toIntOrNull()
        if (quality == 0) {
            // Quality 0: the receiver has no position.
            _deviceLocation.value = null
            return
        }
        val latitude = toDegrees(fields[2], fields[3], "N", "S")
        val longitude = toDegrees(fields[4], fields[5], "E", "W")
        // An empty or non-numeric quality also lands here, after the coordinates have been parsed.
        if (quality == null || latitude == null || longitude == null) {
            LogUtils.e("GGA: unreadable fields: $sentence")
            return
        }
        val locationType = when (quality) {
            1 -> LocationType.GPS
            4 -> LocationType.RTK_FIX
            5 -> LocationType.RTK_FLOAT
            else -> LocationType.RTK_DEFAULT
        }
        _deviceLocation.value = LocationInfo(
            latitude = latitude,
            longitude = longitude,
            altitude = fields[9].toDoubleOrNull() ?: 0.0,
            locationType = locationType,
            locationAbbreviation = when (quality) {
                // Quality 2 is labelled DGPS here but is typed RTK_DEFAULT above.
                1 -> "GPS"
                2 -> "DGPS"
                4 -> "RTK Fix"
                5 -> "RTK Float"
                else -> "None"
            }
        )
    }

    override fun resetDeviceLocation() {
        _deviceLocation.value = null
    }

    private fun checksumMatches(body: String, checksum: String): Boolean {
        // Only the first two hex digits are compared, and anything that cannot be parsed counts as
        // a mismatch.
        val expected = checksum.take(2).toIntOrNull(16) ?: return false
        return body.fold(0) { acc, c -> acc xor c.code } == expected
    }

    /**
     * ddmm.mmmm (dddmm.mmmm for longitude) and its hemisphere to signed decimal degrees.
     */
    private fun toDegrees(value: String, hemisphere: String, positive: String, negative: String): Double? {
        val raw = value.toDoubleOrNull() ?: return null
        // For example, 4807.038 gives 48 + 7.038 / 60 = 48.1173 degrees.
        val degrees = (raw / 100).toInt() + (raw % 100) / 60.0
        return when (hemisphere) {
            positive -> degrees
            negative -> -degrees
            else -> null
        }
    }
}
