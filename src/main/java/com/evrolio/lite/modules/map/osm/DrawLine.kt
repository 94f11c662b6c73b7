package com.evrolio.lite.modules.map.osm

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import com.evrolio.lite.rtk.mode.MovementLocationPointsList
import com.evrolio.lite.rtk.mode.toTypeColor
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

private const val PATH_TITLE = "osm_motion_path"

/**
 * Replaces the drawn device movement path: one line per stretch, in the colour of its location
 * type. A null or empty path only clears it.
 */
fun drawLine(context: Context, mapView: MapView, path: MovementLocationPointsList?) {
    mapView.overlays.removeAll { it is Polyline && it.title == PATH_TITLE }
    path?.movementLocationPoints?.filter { it.points.size > 1 }?.forEach { stretch ->
        mapView.overlays.add(0, Polyline(mapView).apply {
            title = PATH_TITLE
            setPoints(stretch.points.map { GeoPoint(it.latitude, it.longitude) })
            outlinePaint.color = toTypeColor(stretch.locationType).toArgb()
            outlinePaint.strokeWidth = 6f
            infoWindow = null
        })
    }
    mapView.invalidate()
}
