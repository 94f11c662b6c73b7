/*
 * Contract for H3 grid lookups between coordinates, string cell addresses and polygons. initH3 and
 * setResolution are plain calls, while every lookup suspends.
 */
package com.evrolio.lite.hexagon

import com.uber.h3core.util.LatLng

interface H3Repository {
    fun initH3()
    fun setResolution(r: Int)
    suspend fun latLngToCellAddress(lat: Double, lng: Double): String
    suspend fun latLngToCell(lat: Double, lng: Double): Long
    suspend fun cellAddressToLatLng(cellAddress: String): LatLng
    suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String>
    suspend fun cellToBoundary(cellAddress: String): List<LatLng>
    suspend fun polygonToCellAddresses(geo: ArrayList<LatLng>): List<String>
}
