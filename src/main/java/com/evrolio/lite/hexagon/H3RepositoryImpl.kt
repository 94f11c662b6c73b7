package com.evrolio.lite.hexagon

import com.uber.h3core.H3Core
import com.uber.h3core.util.LatLng

/**
 * H3 index lookups at the gift-pack resolution, which the app config sets (giftPack.resolution).
 */
class H3RepositoryImpl : H3Repository {

    private var h3: H3Core? = null

    @Volatile
    private var resolution = DEFAULT_RESOLUTION

    private fun h3Core(): H3Core = h3 ?: synchronized(this) {
        h3 ?: H3Core.newInstance().also { h3 = it }
    }

    override fun initH3() {
        h3Core()
    }

    override fun setResolution(r: Int) {
        resolution = r
    }

    override suspend fun latLngToCellAddress(lat: Double, lng: Double): String =
        h3Core().latLngToCellAddress(lat, lng, resolution)

    override suspend fun latLngToCell(lat: Double, lng: Double): Long =
        h3Core().latLngToCell(lat, lng, resolution)

    override suspend fun cellAddressToLatLng(cellAddress: String): LatLng =
        h3Core().cellToLatLng(cellAddress)

    /**
     * The cell and its six neighbours.
     */
    override suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String> =
        h3Core().gridDisk(cellAddress, 1)

    override suspend fun cellToBoundary(cellAddress: String): List<LatLng> =
        h3Core().cellToBoundary(cellAddress)

    override suspend fun polygonToCellAddresses(geo: ArrayList<LatLng>): List<String> =
        h3Core().polygonToCellAddresses(geo, emptyList(), resolution)

    private companion object {
        /**
         * Used until the app config gives one: cells of about 25 m a side, a few hundred on screen
         * at the map's zoom 17.
         */
        const val DEFAULT_RESOLUTION = 11
    }
}
