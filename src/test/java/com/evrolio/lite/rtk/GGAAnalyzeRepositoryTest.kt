/*
 * Runs GGAAnalyzeRepository from the global Koin context over GGA sentences that carry a correct
 * checksum, then reads the parsed fix back from deviceLocation. Coordinates in ddmm.mmmmmm form
 * become signed decimal degrees. The fix-quality field selects the LocationType, and quality 0
 * clears the location.
 */
package com.evrolio.lite.rtk

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.rtk.mode.LocationType
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

@RunWith(AndroidJUnit4::class)
class GGAAnalyzeRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Appends the NMEA checksum, which is the XOR of every character of the body written as two
     * uppercase hex digits; for the body "AB", 0x41 xor 0x42 gives "$AB*03".
     */
    private fun sentence(body: String) =
        "$" + body + "*" + "%02X".format(body.fold(0) { acc, c -> acc xor c.code })

    private fun gga(quality: Int, lat: String = "4807.038000,N", lon: String = "01131.000000,E") =
        sentence("GPGGA,123519.00,$lat,$lon,$quality,12,0.9,545.400,M,46.9,M,1.0,0000")

    @Test
    fun fixQualitiesBecomeLocationTypes() {
        val analyzer = GlobalContext.get().get<GGAAnalyzeRepository>()

        analyzer.analyzeGGA(gga(4))
        val fix = analyzer.deviceLocation.value!!
        // 4807.038 N is 48 degrees plus 7.038/60, which is 48.1173, and 01131.000 E is 11 + 31/60
        // = 11.516667. The altitude is the 545.4 field alone, with the 46.9 geoid separation not
        // added.
        assertEquals(48.1173, fix.latitude, 1e-6)
        assertEquals(11.516667, fix.longitude, 1e-6)
        assertEquals(545.4, fix.altitude, 1e-9)
        assertEquals(LocationType.RTK_FIX, fix.locationType)

        analyzer.analyzeGGA(gga(5, "3351.500000,S", "15112.000000,W"))
        val float = analyzer.deviceLocation.value!!
        assertEquals(LocationType.RTK_FLOAT, float.locationType)
        // S and W make the degrees negative: 33 + 51.5/60 = 33.858333 and 151 + 12/60 = 151.2.
        assertEquals(-33.858333, float.latitude, 1e-6)
        assertEquals(-151.2, float.longitude, 1e-6)

        analyzer.analyzeGGA(gga(1))
        assertEquals(LocationType.GPS, analyzer.deviceLocation.value!!.locationType)
        analyzer.analyzeGGA(gga(2))
        assertEquals(LocationType.RTK_DEFAULT, analyzer.deviceLocation.value!!.locationType)

        analyzer.analyzeGGA(gga(0))
        assertNull(analyzer.deviceLocation.value)
    }

    @Test
    fun malformedSentenceLeavesTheLastPosition() {
        val analyzer = GlobalContext.get().get<GGAAnalyzeRepository>()
        analyzer.analyzeGGA(gga(4))
        val before = analyzer.deviceLocation.value

        // Wrong checksum, a truncated sentence and an unreadable latitude are all dropped.
        analyzer.analyzeGGA(gga(5).replace("545.400", "545.500"))
        analyzer.analyzeGGA(sentence("GPGGA,123519.00,4807.038"))
        analyzer.analyzeGGA(gga(5, lat = "48x7.038000,N"))

        assertEquals(before, analyzer.deviceLocation.value)
    }
}
