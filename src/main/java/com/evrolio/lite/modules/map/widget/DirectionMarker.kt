/*
 * Keeps one heading marker on an osmdroid map. Each call clears markers whose title starts with
 * the given prefix and, when a location is given, adds a new one. The icon comes from the raw
 * bearing's quadrant and the location type. The rotation is snapped to a cardinal angle by
 * getCardinalDirectionAngle and eased toward it from the replaced marker's rotation.
 */
package com.evrolio.lite.modules.map.widget

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.evrolio.lite.R
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.LocationType

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

fun directionMarker(
    context: Context,
    mapView: MapView,
    location: LocationInfo?,
    bearing: Float,
    title: String = "OSM_DIRECTION_MARKER"
) {
    // The marker this call replaces; its rotation is where the eased turn below starts.
    val previous = mapView.overlays.firstOrNull { it is Marker && it.title.startsWith(title) } as Marker?
    removeMarkerPoint(mapView, title)
    location?.let {
        val marker = Marker(mapView)
        marker.title = title
        marker.position = GeoPoint(location.latitude, location.longitude)
        val icon = when {
            // Quadrants are tested in order, so a bearing of exactly 90 gets the north-east icon.
            // Bearings below 0, or at 360 and above, are not normalized here and fall to the
            // north-west icon. RTK_DEFAULT and GPS get purple icons; any other type gets blue.
            bearing in 0.0..90.0 -> when(location.locationType) {
                LocationType.RTK_DEFAULT,
                LocationType.GPS -> R.mipmap.ic_direction_ne_purple
                else -> R.mipmap.ic_direction_ne_blue
            }
            bearing in 90.0..180.0 -> when(location.locationType){
                LocationType.RTK_DEFAULT,
                LocationType.GPS -> R.mipmap.ic_direction_se_purple
                else -> R.mipmap.ic_direction_se_blue
            }
            bearing in 180.0..270.0 -> when(location.locationType) {
                LocationType.RTK_DEFAULT,
                LocationType.GPS -> R.mipmap.ic_direction_sw_purple
                else -> R.mipmap.ic_direction_sw_blue
            }
            else -> when(location.locationType) {
                LocationType.RTK_DEFAULT,
                LocationType.GPS -> R.mipmap.ic_direction_nw_purple
                else -> R.mipmap.ic_direction_nw_blue
            }
        }

        val markerIcon = AppCompatResources.getDrawable(context, icon)
        val cardinalDirection = getCardinalDirectionAngle(bearing)
        val smoothFactor = 0.2f
        // The first marker starts at the cardinal angle; later ones at the replaced marker's.
        marker.rotation = previous?.rotation ?: cardinalDirection

        // This moves the marker 20% of the way to the target. A previous rotation of 0 and a
        // target of 90 give 18.
        marker.rotation =  (marker.rotation * (1 - smoothFactor)) + (cardinalDirection * smoothFactor)
        marker.infoWindow = null
        marker.icon = markerIcon
        marker.setAnchor(0.5f, 0.5f)
        mapView.overlays.add(marker)
    }
}

fun getCardinalDirectionAngle(bearing: Float): Float {
    // This maps any bearing into the range 0 to below 360, so -30 becomes 330 and then snaps to 0.
    // Shared edges such as 135 go to the first range that matches, giving 90.
    val normalizedBearing = (bearing % 360 + 360) % 360
    return when {
        normalizedBearing in 45.0..135.0 -> 90.0f
        normalizedBearing in 135.0..225.0 -> 180.0f
        normalizedBearing in 225.0..315.0 -> 270.0f
        else -> 0.0f
    }
}

fun removeMarkerPoint(mapView: MapView, title: String = "OSM_DIRECTION_MARKER") {
    // Markers are collected first and then removed together, so the overlay list is not changed
    // while it is being iterated.
    val listRemove = mutableListOf<Marker>()
    mapView.overlays.forEach { element ->
        if (element is Marker && element.title.startsWith(title)) {
            listRemove.add(element)
        }
    }
    mapView.overlays.removeAll(listRemove)
    mapView.invalidate()
}
