/*
 * Connects the map screen to location, hexagon and gift-pack data, mostly by re-exposing flows
 * owned by the use cases and repositories passed in. Map events feed the zoom and the visible
 * corner points in: toHexagonCoord stores the corners and recomputes hexagon outlines, and
 * syncGiftPackList later reads the stored zoom and corners to fetch or clear gift packs. Claiming
 * a pack and digging chests are forwarded to the gift-pack use case on the view model's scope.
 * Hexagon work runs on a single-threaded IO view, so each result is stored in the order the events
 * arrived.
 */
package com.evrolio.lite.modules.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.hexagon.H3UseCase
import com.evrolio.lite.modules.map.osm.mapScope
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.usecase.GiftPackUseCase
import com.evrolio.lite.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

class OpenStreetMapViewModel(
    val h3UseCase: H3UseCase,
    val locationPointUseCase: LocationPointUseCase,
    val giftPackUseCase: GiftPackUseCase,
    val userRepository: UserRepository,
    val campaignRepository: CampaignRepository,
    val evroLioLiteRepository: EvroLioLiteRepository,
    val evroLioLiteStoreRepository: EvroLioLiteStoreRepository
) : ViewModel() {

    val initMapStatus = MutableStateFlow(true)

    /**
     * Starts at 17.0, inside the 16.5..17.5 band where hexagons are computed, so an early sync
     * sees a zoom that allows hexagon work.
     */
    private val _zoomLevel = MutableStateFlow(17.0)
    val zoomLevel = _zoomLevel.asStateFlow()

    /**
     * Holds the corners last stored by toHexagonCoord; syncGiftPackList sends these to the
     * gift-pack request, so before any map event it sends an empty list.
     */
    private val _fourPoints = MutableStateFlow(ArrayList<LatLng>())
    private val fourPoints = _fourPoints.asStateFlow()

    val appConfigInfo = evroLioLiteStoreRepository.appConfigInfo

    val userInfo = userRepository.userInfoMode

    val isUserInteracting = MutableStateFlow(false)

    val gpsBearing = locationPointUseCase.gpsBearing

    val phoneLocationPoint = locationPointUseCase.phoneLocationInfo

    val deviceLocationPoint = locationPointUseCase.deviceLocationInfo

    val motionLocationPonitsPath = locationPointUseCase.motionLocationPonitsPath

    private val _hexagonPoints = MutableStateFlow(ArrayList<List<GeoPoint>>())
    val hexagonPoints = _hexagonPoints.asStateFlow()

    val currentHexagonAddress = giftPackUseCase.currentHexagonAddress

    val giftBoxHexagonIds = giftPackUseCase.giftBoxHexagonIds

    val giftBoxHexagonPoints = giftPackUseCase.giftBoxHexagonPoints

    val giftBoxCenterPoints = giftPackUseCase.giftBoxCenterPoints

    val firstGiftPackHexagonId = giftPackUseCase.firstGiftPackHexagonId

    val giftPackFirstHexagonPoints = giftPackUseCase.giftPackFirstHexagonPoints

    val giftPackFirstCenterPoint = giftPackUseCase.giftPackFirstCenterPoint

    val requestApi = giftPackUseCase.requestApi

    val shine = giftPackUseCase.shine

    val campaignInfoList = campaignRepository.getCampaignInfoList()

    val giftPackInfoList = giftPackUseCase.giftPackInfo

    val digChestRequestApi = giftPackUseCase.digChestRequestApi

    val openGiftStatus = evroLioLiteRepository.openGiftStatus

    val openDigGiftStatus = evroLioLiteRepository.openDigGiftStatus

    fun setZoomLevel(zoom: Double) {
        viewModelScope.launch {
            _zoomLevel.value = zoom
        }
    }

    fun setSnackBarMessage(message: String) {
        LogUtils.e("EvrolioLite: Insufficient GEOD balance $message")
        evroLioLiteRepository.setSnackBarMessage(message, SnackBarLabel.ERROR)
    }

    fun setUserInteracting(interacting: Boolean) {
        viewModelScope.launch {
            isUserInteracting.value = interacting
        }
    }

    fun syncFirstGiftPackInfo() {
        viewModelScope.launch {
            giftPackUseCase.syncFirstGiftPackInfo()
        }
    }

    /**
     * Takes no arguments and uses the stored zoom and corners instead, so its result depends on
     * which setZoomLevel and toHexagonCoord updates have already run.
     */
    fun syncGiftPackList() {
        viewModelScope.launch {
            LogUtils.e("syncGiftPackList: zoomLevel.value ${zoomLevel.value}")
            if (mapScope(zoomLevel.value)) {
                giftPackUseCase.getGiftPackList(fourPoints.value)
            }
            // Runs independently of the mapScope check above; below 16.5 the gift-pack data is
            // cleared, e.g. zoom 16.0 clears it, while exactly 16.5 does not.
            if (zoomLevel.value < 16.5) {
                giftPackUseCase.clearData()
            }
        }
    }

    // One computation at a time, in the order the map events came, so the last one is stored last.
    private val hexagonDispatcher = Dispatchers.IO.limitedParallelism(1)

    fun toHexagonCoord(
        zoomLevelDouble: Double,
        fourPoints: ArrayList<LatLng>
    ) {
        viewModelScope.launch(hexagonDispatcher) {
            _fourPoints.value = fourPoints
            // Hexagons are computed only within the 16.5..17.5 zoom band; at lower zoom they are cleared
            val points = if (zoomLevelDouble in 16.5..17.5) {
                h3UseCase.toOsmHexagon(fourPoints)
            } else if (Double.MIN_VALUE <= zoomLevelDouble && zoomLevelDouble <= 16.5) {
                ArrayList()
            } else {
                // Above 17.5 the previous outlines are kept, e.g. zoom 18 leaves the last computed
                // set in place while the corners above are still replaced.
                hexagonPoints.value
            }
            _hexagonPoints.value = points
        }
    }

    fun claimGiftPack() {
        viewModelScope.launch {
            // Prefers the device fix over the phone's; if neither flow has a value, nothing is
            // claimed and no error is reported.
            val currentLocation = deviceLocationPoint.value ?: phoneLocationPoint.value
            currentLocation?.let {
                giftPackUseCase.claimGiftPack(it)
            }
        }
    }

    /**
     * The multiple is passed to the use case unchanged, with no range check in this method.
     */
    fun digChest(multiple: Int) {
        viewModelScope.launch {
            LogUtils.e("digChest: multiple$multiple")
            giftPackUseCase.digChest(multiple)
        }
    }
}
