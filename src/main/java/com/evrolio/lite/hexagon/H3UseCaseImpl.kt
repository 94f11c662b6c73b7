/*
 * Wraps H3Repository and keeps three StateFlows of map state: the outlines from toOsmHexagon, a
 * growing list of cell groups, and a central point. The constructor starts H3 and launches a
 * GlobalScope collector that pushes positive config resolutions into the repository. resetData
 * clears all three flows back to empty or default values.
 */
package com.evrolio.lite.hexagon

import com.evrolio.lite.rtk.mode.LocationLatLng
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * Turns H3 cells into osmdroid outlines and points; the resolution follows the app config.
 */
class H3UseCaseImpl(
    val h3Repository: H3Repository,
    val configRepository: ConfigRepository
) : H3UseCase {

    private val _hexagonPoint = MutableStateFlow<ArrayList<List<GeoPoint>>>(ArrayList())
    override val hexagonPoint: StateFlow<ArrayList<List<GeoPoint>>> = _hexagonPoint.asStateFlow()

    private val _hexagonPointList = MutableStateFlow<ArrayList<ArrayList<List<GeoPoint>>>>(ArrayList())
    override val hexagonPointList: StateFlow<ArrayList<ArrayList<List<GeoPoint>>>> = _hexagonPointList.asStateFlow()

    private val _centralPoint = MutableStateFlow(LocationLatLng())
    override val centralPoint: StateFlow<LocationLatLng> = _centralPoint.asStateFlow()

    init {
        // Creates the H3 core at construction, so later lookups reuse the instance the repository
        // already built.
        h3Repository.initH3()
        GlobalScope.launch(Dispatchers.IO) {
            configRepository.appConfigInfo.collect { config ->
                val resolution = config?.giftPack?.resolution ?: 0L
                if (resolution > 0) h3Repository.setResolution(resolution.toInt())
            }
        }
    }

    override suspend fun latLngToCellAddress(lat: Double, lng: Double): String =
        h3Repository.latLngToCellAddress(lat, lng)

    override suspend fun cellAddressToLatLng(cellAddress: String) {
        val latLng = h3Repository.cellAddressToLatLng(cellAddress)
        // Only lat and lng are copied into a new LocationLatLng for centralPoint observers.
        _centralPoint.value = LocationLatLng(latLng.lat, latLng.lng)
    }

    /**
     * The outlines of every cell inside the polygon of the given corners.
     */
    override suspend fun toOsmHexagon(latLngList: ArrayList<LatLng>): ArrayList<List<GeoPoint>> {
        val hexagons = ArrayList<List<GeoPoint>>()
        // Fewer than three corners cannot enclose an area, so the flow is set to an empty list.
        if (latLngList.size >= 3) {
            h3Repository.polygonToCellAddresses(latLngList).forEach { address ->
                hexagons.add(toGeoPoints(h3Repository.cellToBoundary(address)))
            }
        }
        // The flow value is replaced, not appended to, so each call overwrites the previous set of
        // outlines.
        _hexagonPoint.value = hexagons
        return hexagons
    }

    override suspend fun resetData() {
        _hexagonPoint.value = ArrayList()
        _hexagonPointList.value = ArrayList()
        _centralPoint.value = LocationLatLng()
    }

    override suspend fun addressToLatLng(cellAddress: String): LatLng =
        h3Repository.cellAddressToLatLng(cellAddress)

    /**
     * Adds the outlines of the given cells as one group.
     */
    override fun cellAddressToLatLng(cellAddress: List<String>) {
        // Runs in the background and returns at once. Each call appends its group to a fresh copy
        // of the list, so the StateFlow receives a new instance and emits it.
        GlobalScope.launch(Dispatchers.IO) {
            val group = ArrayList<List<GeoPoint>>()
            cellAddress.forEach { group.add(toGeoPoints(h3Repository.cellToBoundary(it))) }
            _hexagonPointList.value = ArrayList(_hexagonPointList.value).apply { add(group) }
        }
    }

    override suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String> =
        h3Repository.cellAddressToPolygonAddress(cellAddress)

    override suspend fun cellToBoundary(cellAddress: String): List<LatLng> =
        h3Repository.cellToBoundary(cellAddress)

    override suspend fun polygonToCellAddresses(geo: ArrayList<LatLng>): List<String> =
        h3Repository.polygonToCellAddresses(geo)

    private fun toGeoPoints(boundary: List<LatLng>): List<GeoPoint> =
        boundary.map { GeoPoint(it.lat, it.lng) }
}
