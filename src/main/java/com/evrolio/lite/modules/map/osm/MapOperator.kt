package com.evrolio.lite.modules.map.osm

import android.content.Context
import android.graphics.Color
import com.uber.h3core.util.LatLng
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon

private const val HEXAGON_TITLE = "osm_hexagon"

/**
 * Gift packs are fetched for the visible area only from zoom 16.5 in; further out the area holds
 * too many cells.
 */
fun mapScope(zoom: Double): Boolean = zoom >= 16.5

/**
 * The four corners of the visible area (north-west, north-east, south-east, south-west) as H3
 * coordinates.
 */
fun BoundingBox.getPolygonInfo(callback: (ArrayList<LatLng>) -> Unit) {
    callback(
        arrayListOf(
            LatLng(latNorth, lonWest),
            LatLng(latNorth, lonEast),
            LatLng(latSouth, lonEast),
            LatLng(latSouth, lonWest)
        )
    )
}

/**
 * Redraws every hexagon layer: the grid of the visible area, the cells holding gift packs and the
 * cell of the first (daily) gift pack. The polygons go under the markers, so taps reach the
 * markers.
 */
fun drawHexagon(
    context: Context,
    mapView: MapView,
    hexagonPoints: ArrayList<List<GeoPoint>>,
    giftBoxHexagonPoints: ArrayList<List<GeoPoint>>,
    giftPackFirstHexagonPoints: List<GeoPoint>
) {
    mapView.overlays.removeAll { it is Polygon && it.title?.startsWith(HEXAGON_TITLE) == true }
    hexagonPoints.forEach {
        mapView.overlays.add(0, hexagon(mapView, it, Color.argb(120, 255, 255, 255), Color.TRANSPARENT))
    }
    giftBoxHexagonPoints.forEach {
        mapView.overlays.add(0, hexagon(mapView, it, Color.argb(255, 0x1C, 0xA3, 0x17), Color.argb(0x66, 0x1C, 0xA3, 0x17)))
    }
    if (giftPackFirstHexagonPoints.isNotEmpty()) {
        mapView.overlays.add(
            0,
            hexagon(mapView, giftPackFirstHexagonPoints, Color.argb(255, 0x9E, 0x00, 0xFF), Color.argb(0x66, 0x9E, 0x00, 0xFF))
        )
    }
    mapView.invalidate()
}

private fun hexagon(mapView: MapView, points: List<GeoPoint>, stroke: Int, fill: Int): Polygon =
    Polygon(mapView).apply {
        title = HEXAGON_TITLE
        setPoints(points)
        outlinePaint.color = stroke
        outlinePaint.strokeWidth = 3f
        fillPaint.color = fill
        infoWindow = null
    }

