/*
 * Turns osmdroid scroll and zoom events into view-model updates: the current zoom level, a
 * four-point polygon of the visible area for hexagon coordinate work, and the map's rotation
 * copied into Compose state. Both handlers mark the user as interacting only when the move is not
 * flagged as programmatic. They then call handleInteraction, which debounces the shared runnable
 * on the handler.
 */
package com.evrolio.lite.modules.map

import android.os.Handler
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.evrolio.lite.modules.map.osm.getPolygonInfo
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.MapView

class OsmMapListener(
    private val openStreetMapViewModel: OpenStreetMapViewModel,
    private val openStreeMap: MapView,
    private val isProgrammaticUpdate: MutableState<Boolean>,
    private val mapOrientation: MutableFloatState,
    private val handler: Handler,
    private val detectRunnable: Runnable,
    private val isInteracting: MutableState<Boolean>,
) : MapListener {
    /**
     * Each event cancels the pending runnable and reposts it, so it runs only once events have
     * stopped for 300 ms.
     */
    private fun handleInteraction() {
        isInteracting.value = true
        handler.removeCallbacks(detectRunnable)
        handler.postDelayed(detectRunnable, 300)
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        openStreetMapViewModel.setZoomLevel(openStreeMap.zoomLevelDouble)
        if (!isProgrammaticUpdate.value) openStreetMapViewModel.setUserInteracting(true)
        event?.source?.boundingBox!!.getPolygonInfo { fourPoints ->
            openStreetMapViewModel.toHexagonCoord(
                openStreeMap.zoomLevelDouble,
                fourPoints
            )
        }
        mapOrientation.floatValue = event.source!!.mapOrientation
        handleInteraction()
        return false
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        openStreetMapViewModel.setZoomLevel(openStreeMap.zoomLevelDouble)
        if (!isProgrammaticUpdate.value) openStreetMapViewModel.setUserInteracting(true)
        // Unlike onScroll, the zoom level comes from the event, or from the map's minimum zoom
        // when the event is null; the box is read from the map itself.
        openStreeMap.boundingBox.getPolygonInfo { fourPoints ->
            openStreetMapViewModel.toHexagonCoord(
                event?.zoomLevel ?: openStreeMap.minZoomLevel,
                fourPoints
            )
        }
        mapOrientation.floatValue = event!!.source!!.mapOrientation
        handleInteraction()
        return false
    }
}
