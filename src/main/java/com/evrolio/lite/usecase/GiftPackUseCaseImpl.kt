/*
 * Turns the phone's location and the repository's gift-pack data into map-ready state: the cell
 * the phone is in, the outlines and centers of cells that hold unclaimed packs, and the first gift
 * pack's cell. Two collectors start in init and follow the location and the first-pack list.
 * getGiftPackList starts a third, over giftPackInfo, that rebuilds the per-cell grouping, today's
 * claim counts and the outline lists. claimGiftPack takes the first-pack path or the regular path,
 * and both share the requestApi flag, which refreshData clears. All work runs in GlobalScope, so
 * it outlives callers, and updates from separate coroutines can land in either order.
 */
package com.evrolio.lite.usecase

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.hexagon.H3UseCase
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.gift.GiftPackInfoByHexagon
import com.evrolio.lite.service.repository.gift.GiftPackInfoMode
import com.evrolio.lite.service.repository.gift.GiftPackRepository
import com.evrolio.lite.service.repository.gift.TodayCountMode
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.osmdroid.util.GeoPoint

/**
 * The init block starts its two collectors as soon as an instance is built. Their jobs are not
 * kept, so nothing here ever stops them.
 */
class GiftPackUseCaseImpl(
    val h3UseCase: H3UseCase,
    val locationPointUseCase: LocationPointUseCase,
    val giftPackRepository: GiftPackRepository,
    val campaignRepository: CampaignRepository,
    val userRepository: UserRepository,
    val evroLioLiteRepository: EvroLioLiteRepository,
) : GiftPackUseCase {

    /**
     * This flow is fetched once, but every use reads its current value, so the daily create and
     * claim limits come from whatever campaign list it holds when a pack is created or claimed.
     */
    private val campaignInfoList = campaignRepository.getCampaignInfoList()

    /**
     * key 六边形地址
     * value 指定六边形地址内的所有GiftPack
     * */
    private val _groupedByHexagon: MutableStateFlow<Map<String, List<GiftPackInfoMode>>> =
        MutableStateFlow(emptyMap())

    /**
     * Filled only by the giftPackInfo collector, and only with packs whose phoneNo is null or
     * empty. It stays empty until getGiftPackList has run, and until then the regular claim path
     * finds no cell.
     */
    private val groupedByHexagon: StateFlow<Map<String, List<GiftPackInfoMode>>> =
        _groupedByHexagon.asStateFlow()

    /**
     * Today's per-campaign claim counts, copied from each giftPackInfo emission. The regular claim
     * path checks them against dailyClaimLimit.
     */
    private val _claimGiftPack: MutableStateFlow<List<TodayCountMode>> =
        MutableStateFlow(emptyList())

    private val claimGiftPack: StateFlow<List<TodayCountMode>> =
        _claimGiftPack.asStateFlow()


    /**
     * A busy flag for claims. It is set with compareAndSet just before a request and cleared at
     * the start of refreshData, whatever the result.
     */
    private val _requestApi = MutableStateFlow(false)
    override val requestApi = _requestApi.asStateFlow()

    /**
     * Starts empty, so the first non-null location always counts as a cell change and triggers
     * createGiftPack.
     */
    private val _currentHexagonAddress = MutableStateFlow("")
    override val currentHexagonAddress = _currentHexagonAddress.asStateFlow()
    /**
     * The ids and the outlines are parallel lists with one entry per unclaimed pack, so index i in
     * one matches index i in the other. A cell holding two packs therefore appears twice in each.
     */
    private val _giftBoxHexagonIds = MutableStateFlow<ArrayList<String>>(ArrayList())
    override val giftBoxHexagonIds = _giftBoxHexagonIds.asStateFlow()
    private val _giftBoxHexagonPoints = MutableStateFlow<ArrayList<List<GeoPoint>>>(ArrayList())

    override val giftBoxHexagonPoints = _giftBoxHexagonPoints.asStateFlow()
    /**
     * One entry per cell key of the grouping, holding that cell's center and its packs.
     */
    private val _giftBoxCenterPoints = MutableStateFlow<ArrayList<GiftPackInfoByHexagon>>(
        ArrayList(),
    )
    override val giftBoxCenterPoints = _giftBoxCenterPoints.asStateFlow()


    //领取首个大礼包的
    private val _firstGiftPackInfoList = MutableStateFlow<ArrayList<GiftPackInfoMode>>(ArrayList())
    /**
     * claimFirstGiftPack reads this local copy, while the location observer checks the
     * repository's own firstGiftPackInfoList.
     */
    private val firstGiftPackInfoList = _firstGiftPackInfoList.asStateFlow()

    //第一个大礼包的主键的的六边形Id
    private val _firstGiftPackHexagonId = MutableStateFlow("")
    /**
     * Cleared after a successful first-pack claim and by initReceiveGiftPackInfo(false). An empty
     * first-pack list from the repository leaves it unchanged.
     */
    override val firstGiftPackHexagonId = _firstGiftPackHexagonId.asStateFlow()

    private val _giftPackFirstHexagonPoints = MutableStateFlow<ArrayList<GeoPoint>>(ArrayList())

    override val giftPackFirstHexagonPoints = _giftPackFirstHexagonPoints.asStateFlow()
    private val _giftPackFirstCenterPoint = MutableStateFlow<GiftPackInfoByHexagon?>(null)
    override val giftPackFirstCenterPoint = _giftPackFirstCenterPoint.asStateFlow()

    /**
     * Holds the packs just sent in a claim. It is set in the repository callback before
     * refreshData runs, on success and on failure alike.
     */
    private val _receiveGiftPackInfo = MutableStateFlow<ArrayList<GiftPackInfoMode>>(ArrayList())
    override val receiveGiftPackInfo = _receiveGiftPackInfo.asStateFlow()
    override val digChestRequestApi = giftPackRepository.digChestRequestApi

    override val digChestToken = giftPackRepository.digChestToken

    override val shine = giftPackRepository.shine


    override val giftPackInfo = giftPackRepository.giftPackInfo

    /**
     * Both observers launch into GlobalScope on Dispatchers.IO, so their first collections run
     * concurrently. Launching them in this order does not order their work.
     */
    init {
        observeDeviceLocationPoint()
        observeFirstGiftPackInfo()
    }


    private fun observeDeviceLocationPoint() {
        GlobalScope.launch(Dispatchers.IO) {
            // With collectLatest, a new location cancels the previous run if that run is still
            // suspended.
            locationPointUseCase.phoneLocationInfo.collectLatest { info ->
                if (info == null) return@collectLatest
                val currentHexagonAddress = h3UseCase.latLngToCellAddress(
                    info.latitude,
                    info.longitude
                )
                // The repository gets every location update, even when the cell has not changed.
                giftPackRepository.setCurrentHexagonId(currentHexagonAddress)
                if (giftPackRepository.firstGiftPackInfoList.value.isEmpty()) {
                    giftPackRepository.createFirstGiftPack()
                }
                LogUtils.e("---------> ${giftPackRepository.firstGiftPackInfoList.value} ")

                // Example: the first fix is in cell A, and "" differs from A, so A is stored and a
                // pack is created. A later fix still in A does nothing here. A fix in cell B
                // stores B and creates again.
                if (currentHexagonAddress != this@GiftPackUseCaseImpl.currentHexagonAddress.value) {
                    _currentHexagonAddress.value = currentHexagonAddress
                    createGiftPack()
                }
            }
        }
    }

    private fun observeFirstGiftPackInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            // analyze launches its own coroutine, so a newer emission cancelling this collector
            // does not stop the earlier analysis.
            giftPackRepository.firstGiftPackInfo.collectLatest {
                analyzeFirstGiftPackInfo(it)

            }
        }

    }

    private fun claimFirstGiftPack() {
        GlobalScope.launch(Dispatchers.IO) {

            // Only first packs without a claimTime are sent.
            val giftPackIDList = ArrayList<String>()
            firstGiftPackInfoList.value.forEach {
                if (it.claimTime == null) {
                    giftPackIDList.add(it.giftPackID)
                }
            }
            // requestApi lets only one claim request run at a time. It is set here, in the same
            // step as the check, and cleared only in refreshData, when the repository callback runs.
            if (_requestApi.compareAndSet(false, true)) {
                giftPackRepository.claimFirstGiftPack(chestIdList = giftPackIDList) { result ->
                    _receiveGiftPackInfo.value = firstGiftPackInfoList.value
                    refreshData(
                        hexagonID = firstGiftPackHexagonId.value,
                        result = result,
                        firstGiftPack = true
                    )
                }
            }
        }
    }

    /**
     * The busy flag is cleared before the result is checked, so a failed claim also frees the next
     * one. On success, the map lists are changed only for the regular path. The grouping and the
     * center points stay as they are until the next giftPackInfo emission.
     */
    private fun refreshData(hexagonID: String, result: Boolean, firstGiftPack: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            _requestApi.value = false

            if (!result) {
                setSnackBarMessage("The gift package has been received, please wait for the gift package to be refreshed")
                return@launch
            }
            evroLioLiteRepository.setOpenGiftStatus(true)

            userRepository.geUserInfo()

            if (firstGiftPack) {
                // Only the cell id is cleared. The first pack's outline and center remain until
                // initReceiveGiftPackInfo or the next first-pack emission resets them.
                _firstGiftPackHexagonId.value = ""

            } else {
                // The outline is built with the same conversion the collector uses, because remove
                // below matches by equality rather than by identity.
                val hexagonPoints = h3UseCase.cellToBoundary(hexagonID).let {
                    val hexagonList = ArrayList<GeoPoint>()
                    it.forEach { latLng ->
                        hexagonList.add(GeoPoint(latLng.lat, latLng.lng))
                    }
                    hexagonList
                }

                // Copies, so the flows get new lists and emit; the lists they hold stay unchanged.
                val giftBoxHexagonIds = ArrayList(giftBoxHexagonIds.value)
                val giftBoxHexagonPoints = ArrayList(giftBoxHexagonPoints.value)
                // ArrayList.remove drops only the first equal element, so a cell listed twice
                // keeps one entry until the collector rebuilds the lists.
                giftBoxHexagonIds.remove(hexagonID)
                giftBoxHexagonPoints.remove(hexagonPoints)
                _giftBoxHexagonIds.value = giftBoxHexagonIds
                _giftBoxHexagonPoints.value = giftBoxHexagonPoints
            }

        }
    }

    /**
     * The grouping, the claim counts and the first-pack state are left untouched, and a running
     * collector refills these three lists on its next emission.
     */
    override fun clearData() {
        _giftBoxHexagonIds.value = ArrayList()
        _giftBoxHexagonPoints.value = ArrayList()
        _giftBoxCenterPoints.value = ArrayList()
    }


    override suspend fun digChest(distance: Int) {
        // The user-info refresh is launched from the callback and is not awaited.
        giftPackRepository.digChest(distance) {
            GlobalScope.launch(Dispatchers.IO) {
                userRepository.geUserInfo()
            }
        }
    }

    override fun initReceiveGiftPackInfo(isNotFirstGiftPack: Boolean) {
        // When the packs received were not the first gift pack, the first gift pack's cell,
        // outline and center are kept. Only the received list is reset.
        _receiveGiftPackInfo.value = ArrayList()
        if (!isNotFirstGiftPack) {
            _firstGiftPackHexagonId.value = ""
            _giftPackFirstHexagonPoints.value = ArrayList()
            _giftPackFirstCenterPoint.value = null
        }
    }

    /**
     * The fetch is launched into GlobalScope, so this returns without waiting. The result reaches
     * analyzeFirstGiftPackInfo through the firstGiftPackInfo observer.
     */
    override suspend fun syncFirstGiftPackInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            giftPackRepository.getFirstGiftPackList()
        }

    }

    /**
     * 解析获取到的第一个大礼包的信息
     * */
    private fun analyzeFirstGiftPackInfo(firstGiftPackList: ArrayList<GiftPackInfoMode>) {
        // On an empty list, the outline and center are cleared but the stored first cell id is
        // kept. Otherwise only the first element's cell is used for the id, the outline and the
        // center, while the center carries the whole list.
        GlobalScope.launch(Dispatchers.IO) {
            _firstGiftPackInfoList.value = firstGiftPackList
            LogUtils.e("---giftPackFirstCenterPoint: firstGiftPackList: $firstGiftPackList")
            if (firstGiftPackList.isEmpty()) {
                _giftPackFirstHexagonPoints.value = ArrayList()
                _giftPackFirstCenterPoint.value = null
                return@launch
            }
            _firstGiftPackHexagonId.value = firstGiftPackList.first().hexagonId
            firstGiftPackList.first().hexagonId.let {
                h3UseCase.cellToBoundary(it).let {
                    val hexagonPoints = ArrayList<GeoPoint>()
                    for (i in it) {
                        hexagonPoints.add(GeoPoint(i.lat, i.lng))
                    }
                    _giftPackFirstHexagonPoints.value = hexagonPoints
                }

                _giftPackFirstCenterPoint.value = h3UseCase.addressToLatLng(it).let { latLng ->
                    GiftPackInfoByHexagon(
                        hexagonId = firstGiftPackList.first().hexagonId,
                        latitude = latLng.lat,
                        longitude = latLng.lng,
                        giftPackInfoList = firstGiftPackList
                    )
                }
            }

            LogUtils.e("---giftPackFirstCenterPoint: giftPackFirstHexagonPoints: ${giftPackFirstHexagonPoints.value}")
            LogUtils.e("---giftPackFirstCenterPoint: giftPackFirstCenterPoint:${giftPackFirstCenterPoint.value}")
        }
    }




    /**
     * Example: the first pack sits in cell A. A user in A takes the first-pack path, and a user
     * anywhere else takes the regular path for their own cell.
     */
    override suspend fun claimGiftPack(userLocation: LocationInfo) {
        val currentHexagonId = h3UseCase.latLngToCellAddress(
            lat = userLocation.latitude,
            lng = userLocation.longitude
        )
        LogUtils.e("claimGiftPack---->currentHexagonId:$currentHexagonId giftPackFirstInfo:$firstGiftPackHexagonId")
        if (firstGiftPackHexagonId.value == currentHexagonId) {
            claimFirstGiftPack()
        } else {
            claimGiftPack(currentHexagonId)
        }
    }

    /**
     * A campaign missing from the campaign list gets a limit of 0, so it never allows creation.
     * Example: limits {c1: 3} with created count c1 = 2 gives 2 < 3, so a pack is created; a count
     * of 3 does not. An empty count list also creates. The cell used is whatever
     * currentHexagonAddress holds when this coroutine runs.
     */
    private fun createGiftPack() {
        GlobalScope.launch(Dispatchers.IO) {
            val campaignCreateLimitMap =
                campaignInfoList.value.associate { it.campaignID to it.dailyCreateLimit }
            var isCreate = false
            giftPackInfo.value.claimGiftPack.forEach { createGiftPackMode ->
                val campaignLimit = campaignCreateLimitMap[createGiftPackMode.campaignID] ?: 0L
                if (createGiftPackMode.createGiftPackNum < campaignLimit) {
                    isCreate = true
                }
            }
            LogUtils.e("--------->createGiftPack  $isCreate ")
            if (isCreate || giftPackInfo.value.claimGiftPack.isEmpty()) {
                giftPackRepository.createGiftPack(currentHexagonAddress.value)
            }
        }
    }


    /**
     * The requestApi check here is only an early exit. The claim itself is guarded by the
     * compareAndSet further down.
     */
    private fun claimGiftPack(currentHexagonId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val containsCurrentHexagonId = groupedByHexagon.value.containsKey(currentHexagonId)
            LogUtils.e("-------containsCurrentHexagonId -> $containsCurrentHexagonId")
            if (containsCurrentHexagonId && !requestApi.value) {
                val currentHexagonCampaigns = groupedByHexagon.value[currentHexagonId]
                val giftPackIDs = arrayListOf<String>()
                val receiveGiftPackInfo = ArrayList<GiftPackInfoMode>()
                currentHexagonCampaigns?.forEach { giftPack ->


                    val dailyClaimLimit =
                        campaignInfoList.value.find { giftPack.campaignID == it.campaignID }?.dailyClaimLimit
                            ?: 0L


                    // Today's count is not raised inside the loop. So with limit 5, count 4 and
                    // two packs of that campaign in the cell, both packs are sent. An unknown
                    // campaign has limit 0, and its packs are skipped.
                    val todayClaim =
                        claimGiftPack.value.find { giftPack.campaignID == it.campaignID }?.claimGiftPackNum ?: 0L


                    if (todayClaim < dailyClaimLimit) {
                        giftPackIDs.add(giftPack.giftPackID)
                        receiveGiftPackInfo.add(giftPack)
                    }
                }

                LogUtils.e("robGiftPack-------currentHexagonCampaigns -> $currentHexagonCampaigns")
                LogUtils.e("robGiftPack-------giftPackIDs -> $giftPackIDs")
                LogUtils.e("robGiftPack-------campaignInfoList.value -> ${campaignInfoList.value}")
                LogUtils.e("robGiftPack-------claimGiftPack.value -> ${claimGiftPack.value}")
                // When no pack passes the daily limits, no request is sent and the busy flag stays
                // unset. The flag is checked again as it is set, so a claim started meanwhile wins.
                if (giftPackIDs.isEmpty()) {
                    return@launch
                }
                if (!_requestApi.compareAndSet(false, true)) return@launch

                giftPackRepository.robGiftPack(giftPackIDs) { result ->
                    _receiveGiftPackInfo.value = receiveGiftPackInfo
                    refreshData(
                        hexagonID = currentHexagonId,
                        result = result,
                    )
                }
            }
        }
    }


    /**
     * The repository is asked for packs in the given area, then the giftPackInfo collector is
     * restarted.
     */
    override suspend fun getGiftPackList(
        resolutionList: ArrayList<LatLng>,
    ) {

        giftPackRepository.getGiftPackList(
            currentFourLatLngArray = resolutionList,
        )

        giftBoxHexagonAdressToPointLists()
    }


    // The one collector of giftPackInfo; each call replaces it instead of adding another.
    private var giftPackInfoCollector: Job? = null

    fun giftBoxHexagonAdressToPointLists() {

        giftPackInfoCollector?.cancel()
        // No dispatcher is given, so this runs on GlobalScope's default dispatcher.
        giftPackInfoCollector = GlobalScope.launch {

            giftPackInfo.collectLatest {

                // Here a pack is unclaimed when its phoneNo is null or empty. The outline list
                // below also requires claimTime to be null, so a pack with a claimTime but no
                // phoneNo still gets a center but no outline.
                val unclaimedGiftBoxList = ArrayList<GiftPackInfoMode>()
                it.giftList.forEach { giftPack ->
                    if (giftPack.phoneNo.isNullOrEmpty()) {
                        unclaimedGiftBoxList.add(giftPack)
                    }
                }


                val groupedMap = unclaimedGiftBoxList.groupBy { giftBox -> giftBox.hexagonId }
                _groupedByHexagon.value = groupedMap


                _claimGiftPack.value = it.claimGiftPack

                // This launches separately, so the center points may be published before or after
                // the outline lists below.
                giftBoxHexagonAdressToCenterPointLists(groupedMap)


                val giftBoxHexagonPoints = ArrayList<List<GeoPoint>>()

                val giftBoxHexagonIds = ArrayList<String>()
                unclaimedGiftBoxList.forEach { giftBox ->
                    if (giftBox.claimTime == null) {
                        h3UseCase.cellToBoundary(giftBox.hexagonId).let {
                            val hexagonPoints = ArrayList<GeoPoint>()
                            it.forEach { latLng ->
                                hexagonPoints.add(
                                    GeoPoint(
                                        latLng.lat,
                                        latLng.lng
                                    )
                                )
                            }
                            giftBoxHexagonIds.add(giftBox.hexagonId)
                            giftBoxHexagonPoints.add(hexagonPoints)
                        }
                    }

                }

                _giftBoxHexagonIds.value = giftBoxHexagonIds

                _giftBoxHexagonPoints.value = giftBoxHexagonPoints

            }
        }


    }


    private fun giftBoxHexagonAdressToCenterPointLists(groupedByHexagonMap: Map<String, List<GiftPackInfoMode>>) {
        GlobalScope.launch {
            val centerPoints = ArrayList<GiftPackInfoByHexagon>()
            groupedByHexagonMap.forEach {
                // Each cell's center comes from its address, and the cell's grouped packs go with
                // it.
                h3UseCase.addressToLatLng(it.key).let { latLng ->
                    centerPoints.add(
                        GiftPackInfoByHexagon(
                            hexagonId = it.key,
                            latitude = latLng.lat,
                            longitude = latLng.lng,
                            giftPackInfoList = it.value
                        )
                    )
                }
            }
            _giftBoxCenterPoints.value = centerPoints
        }

    }

    /**
     * Messages default to the ERROR label and are passed on to the shared repository.
     */
    private fun setSnackBarMessage(
        text: String,
        snackBarLabel: SnackBarLabel = SnackBarLabel.ERROR
    ) {
        evroLioLiteRepository.setSnackBarMessage(text, snackBarLabel)
    }
}
