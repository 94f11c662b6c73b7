/*
 * Contract for the map's gift-pack game: suspend calls fetch packs for a list of LatLng points,
 * claim packs at a location and dig chests, while StateFlows publish H3 cell ids, osmdroid
 * outlines and cell centres, request flags and the latest results.
 */
package com.evrolio.lite.usecase

import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.service.repository.gift.DigChestTokenMode
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.service.repository.gift.GiftPackMode
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.osmdroid.util.GeoPoint

interface GiftPackUseCase {
    suspend fun claimGiftPack(userLocation: LocationInfo)
    suspend fun digChest(distance: Int)
    val currentHexagonAddress: StateFlow<String>
    val digChestRequestApi: StateFlow<Boolean>
    val digChestToken: StateFlow<DigChestTokenMode>
    val firstGiftPackHexagonId: StateFlow<String>
    /**
     * giftBoxCenterPoints, giftBoxHexagonIds and giftBoxHexagonPoints are separate flows, so a
     * collector can see one of them change before the others do.
     */
    val giftBoxCenterPoints: StateFlow<ArrayList<GiftPackInfoByHexagon>>
    val giftBoxHexagonIds: StateFlow<ArrayList<String>>
    val giftBoxHexagonPoints: StateFlow<ArrayList<List<GeoPoint>>>
    val giftPackFirstCenterPoint: StateFlow<GiftPackInfoByHexagon?>
    val giftPackFirstHexagonPoints: StateFlow<List<GeoPoint>>
    val giftPackInfo: StateFlow<GiftPackMode>
    suspend fun getGiftPackList(resolutionList: ArrayList<LatLng>)
    val receiveGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>>
    val requestApi: StateFlow<Boolean>
    val shine: StateFlow<Boolean>
    fun initReceiveGiftPackInfo(isNotFirstGiftPack: Boolean)
    suspend fun syncFirstGiftPackInfo()
    fun clearData()

    /**
     * Named empty companion, a place to hang extension factories on GiftPackUseCase.Factory.
     */
    companion object Factory
}
