package com.evrolio.lite.hexagon

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.osmdroid.util.GeoPoint

@RunWith(AndroidJUnit4::class)
class H3UseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun cellAndBoundaryForAKnownPoint() = runBlocking {
        val h3UseCase = GlobalContext.get().get<H3UseCase>()

        val cell = h3UseCase.latLngToCellAddress(lat = 52.52, lng = 13.405)
        assertEquals(EXPECTED_CELL, cell)

        val boundary = h3UseCase.cellToBoundary(cell)
        assertEquals(6, boundary.size)
        // At resolution 11 a cell is about 25 m a side, so the point is near its centre.
        val centre = h3UseCase.addressToLatLng(cell)
        assertTrue(GeoPoint(centre.lat, centre.lng).distanceToAsDouble(GeoPoint(52.52, 13.405)) < 30.0)

        // The map's four viewport corners around the point give that cell's outline among others.
        val outlines = h3UseCase.toOsmHexagon(
            arrayListOf(
                LatLng(52.521, 13.404), LatLng(52.521, 13.406),
                LatLng(52.519, 13.406), LatLng(52.519, 13.404)
            )
        )
        assertTrue(outlines.size > 10)
        assertTrue(outlines.contains(boundary.map { GeoPoint(it.lat, it.lng) }))
    }

    private companion object {
        const val EXPECTED_CELL = "8b1f1d48945dfff"
    }
}
