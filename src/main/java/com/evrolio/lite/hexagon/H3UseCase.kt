/*
 * Contract for hexagon work on the map. Some calls return values directly, while others publish
 * their results into the three StateFlows for observers.
 */
package com.evrolio.lite.hexagon

import com.evrolio.lite.rtk.mode.LocationLatLng
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.osmdroid.util.GeoPoint

interface H3UseCase {
    val hexagonPoint: StateFlow<ArrayList<List<GeoPoint>>>
    val hexagonPointList: StateFlow<ArrayList<ArrayList<List<GeoPoint>>>>
    val centralPoint: StateFlow<LocationLatLng>
    suspend fun latLngToCellAddress(lat: Double, lng: Double): String
    suspend fun cellAddressToLatLng(cellAddress: String)
    suspend fun toOsmHexagon(latLngList: ArrayList<LatLng>): ArrayList<List<GeoPoint>>
    suspend fun resetData()
    suspend fun addressToLatLng(cellAddress: String): LatLng
    /**
     * This overload takes a list, does not suspend and returns nothing, so callers cannot await
     * its result and must watch hexagonPointList instead.
     */
    fun cellAddressToLatLng(cellAddress: List<String>)
    suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String>
    suspend fun cellToBoundary(cellAddress: String): List<LatLng>
    suspend fun polygonToCellAddresses(geo: ArrayList<LatLng>): List<String>

    companion object Factory
}
