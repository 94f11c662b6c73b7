/*
 * Turns gift-pack actions into network requests and publishes the results through state flows.
 * Every request carries the current phoneNo value and the current time in whole seconds, and every
 * failure shows the server message as an error snackbar. getGiftPackList stores the coordinates it
 * was given, so the refreshes after creating or robbing a pack reuse the last area that was
 * queried. createFirstGiftPack and getFirstGiftPackList call each other: an empty or null
 * first-pack list resets the guard flag and creates a pack, and a successful creation reloads the
 * list. setCurrentHexagonId must set a non-empty id before createFirstGiftPack does anything.
 */
package com.evrolio.lite.service.repository.gift

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.service.common.base.Response
import com.evrolio.lite.usecase.SubsidiaryUseCase
import com.evrolio.lite.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GiftPackRepositoryImpl(
    val giftPackNetworkSource: GiftPackNetworkSource,
    val evroLioLiteRepository: EvroLioLiteRepository,
    val subsidiaryUseCase: SubsidiaryUseCase
) : GiftPackRepository {
    /**
     * Holds the coordinates from the latest getGiftPackList call. It starts empty, so a refresh
     * before any query sends an empty coordinate list.
     */
    private var currentFourLatLngArray = ArrayList<LatLng>()
    private val phoneNo = evroLioLiteRepository.pnhoneNo
    private val _shine = MutableStateFlow(false)
    override val shine: StateFlow<Boolean> = _shine.asStateFlow()
    private val _giftPackInfo = MutableStateFlow(GiftPackMode())
    override val giftPackInfo: StateFlow<GiftPackMode> = _giftPackInfo.asStateFlow()
    private val _firstGiftPackInfo = MutableStateFlow<ArrayList<GiftPackInfoMode>>(ArrayList())
    override val firstGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>> = _firstGiftPackInfo.asStateFlow()
    private val _firstGiftPackInfoList = MutableStateFlow<List<GiftPackInfoMode>>(emptyList())
    override val firstGiftPackInfoList: StateFlow<List<GiftPackInfoMode>> = _firstGiftPackInfoList.asStateFlow()
    private val _digChestRequestApi = MutableStateFlow(false)
    override val digChestRequestApi: StateFlow<Boolean> = _digChestRequestApi.asStateFlow()
    private val _digChestToken = MutableStateFlow(DigChestTokenMode())
    override val digChestToken: StateFlow<DigChestTokenMode> = _digChestToken.asStateFlow()
    private val _currentHexagonId = MutableStateFlow("")
    private val currentHexagonId: StateFlow<String> = _currentHexagonId.asStateFlow()
    /**
     * Guards first-pack creation so that only one request can be in flight at a time. It is
     * cleared on failure, or by getFirstGiftPackList when that list comes back empty or null.
     */
    private val resultCreateFirstGiftPack = MutableStateFlow(false)
    /**
     * Runs on GlobalScope with the IO dispatcher, so it keeps running after the caller returns.
     * The list is reloaded first, then shine stays true for 2400 ms while the device vibrates.
     */
    private fun refreshData() {
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.e("-----------> getGiftPackList======4")
            getGiftPackList(currentFourLatLngArray)
            _shine.value = true
            subsidiaryUseCase.openVibrate()
            delay(2400)
            _shine.value = false
        }
    }

    private fun setSnackBarMessage(
        message: String,
        snackBarLabel: SnackBarLabel = SnackBarLabel.ERROR
    ) {
        evroLioLiteRepository.setSnackBarMessage(message, snackBarLabel)
    }

    override suspend fun claimFirstGiftPack(
        chestIdList: List<String>,
        callback: (Boolean) -> Unit
    ) {
        // Integer division drops the milliseconds, so 12_345_678 ms becomes 12_345 s.
        val request = GifePackRequestMode(
            phoneNo.value,
            chestIdList,
            System.currentTimeMillis() / 1000
        )
        val response = giftPackNetworkSource.claimFirstGiftPack(
            request
        )
        // The callback runs before the snackbar is set, and on success it runs before the response
        // is logged.
        when (response) {
            is Response.Failure -> {
                callback(false)
                setSnackBarMessage(response.message ?: "")
            }

            is Response.Success -> {
                callback(true)
                LogUtils.e("claimFirstGiftPack: $response")
            }
        }
    }

    override suspend fun createFirstGiftPack() {
        // Nothing happens without a hexagon id. The flag is set before the suspending request, so
        // a second call made during the request returns at the next line.
        if (currentHexagonId.value.isEmpty()) return
        if (resultCreateFirstGiftPack.value) return
        resultCreateFirstGiftPack.value = true
        val request = CreateGifePackFirstMode(
            phoneNo.value,
            currentHexagonId.value,
            System.currentTimeMillis() / 1000
        )
        val response = giftPackNetworkSource.createFirstGiftPack(request)
        when (response) {
            is Response.Failure -> {
                resultCreateFirstGiftPack.value = false
                setSnackBarMessage(response.message ?: "")
            }

            is Response.Success -> {
                // A success whose data is not true returns with the flag still true, so later
                // calls do nothing until getFirstGiftPackList clears it.
                if (response.data != true) return
                resultCreateFirstGiftPack.value = true
                getFirstGiftPackList()
            }
        }
    }

    override suspend fun createGiftPack(
        hexagonId: String,
        onSuccess: () -> Unit
    ) {
        // The work is launched on GlobalScope and not awaited, so this function returns before the
        // request finishes, and onSuccess runs inside the launched coroutine.
        GlobalScope.launch {
            val request = CreateGifePackRequestMode(
                phoneNo.value,
                hexagonId,
                System.currentTimeMillis() / 1000
            )
            val response = giftPackNetworkSource.createGiftPack(request)
            when (response) {
                is Response.Failure -> {
                    setSnackBarMessage(response.message ?: "")
                    // On error code 604 the list is reloaded for the last queried coordinates.
                    if(response.erorCode == 604){
                        LogUtils.e("-----------> getGiftPackList======5")
                        getGiftPackList(currentFourLatLngArray)
                    }
                }

                is Response.Success -> {
                    if (response.data == true) {
                        onSuccess()
                        refreshData()
                    }
                }
            }
        }
    }

    override suspend fun digChest(
        giftAmount: Int,
        callback: () -> Unit
    ) {
        // The in-flight flag is true for the whole request. The dig status is forced to false
        // first and becomes true again only when the server returns data.
        _digChestRequestApi.value = true
        evroLioLiteRepository.setOpenDigGiftMultiple(giftAmount)
        evroLioLiteRepository.setOpenDigGiftStatus(false)
        val request = DigChestRequestMode(
            phoneNo.value,
            giftAmount,
            System.currentTimeMillis() / 1000
        )
        val response = giftPackNetworkSource.digChest(request)
        when (response) {
            is Response.Failure -> {
                _digChestRequestApi.value = false
                setSnackBarMessage(response.message ?: "")
            }

            is Response.Success -> {
                // On success the in-flight flag stays true for one more second before it is
                // cleared.
                delay(1000)
                _digChestRequestApi.value = false
                LogUtils.e("digChest: $response")
                // With null data the flag is still cleared, but the callback never runs and the
                // dig status stays false.
                response.data?.let {
                    callback()
                    _digChestToken.value = DigChestTokenMode(it)
                    evroLioLiteRepository.setOpenDigGiftStatus(true)
                }
            }
        }
    }

    override suspend fun getFirstGiftPackList() {
        val request =
            QueryGifePackFirstMode(phoneNo.value, System.currentTimeMillis() / 1000)
        val response = giftPackNetworkSource.getFirstGiftPackList(request)
        when (response) {
            is Response.Failure -> {
                setSnackBarMessage(response.message ?: "")
            }

            is Response.Success -> {
                response.data?.let {
                    LogUtils.e("---giftPackFirstCenterPoint: result: $it")
                    // The full list goes to firstGiftPackInfoList, while firstGiftPackInfo keeps
                    // only entries with a null claimTime. For example, three packs with one
                    // claimed give 3 and 2 entries. If every pack is claimed, the second list is
                    // empty and no creation is triggered.
                    if (it.isNotEmpty()) {
                        _firstGiftPackInfoList.value = it
                        val list = ArrayList<GiftPackInfoMode>()
                        it.forEach {
                            if (it.claimTime == null) {
                                list.add(it)
                            }
                        }
                        _firstGiftPackInfo.value = list
                    } else {
                        // An empty list resets the guard and creates a pack. The creation reloads
                        // this list only when its data is true, which keeps the two calls from
                        // looping without end.
                        resultCreateFirstGiftPack.value = false
                        createFirstGiftPack()
                    }
                } ?: run {
                    resultCreateFirstGiftPack.value = false
                    createFirstGiftPack()
                }
                LogUtils.e("getFirstGiftPackList: $response")
            }
        }

    }

    override suspend fun getGiftPackList(
        currentFourLatLngArray: ArrayList<LatLng>
    ) {
        // This stores the same ArrayList reference rather than a copy, and later refreshes from
        // create and rob use it.
        this.currentFourLatLngArray = currentFourLatLngArray
        val client = ArrayList<ArrayList<Double>>()
        currentFourLatLngArray.forEach {
            // Each LatLng becomes a two-element [lat, lng] list, so four corners give four pairs.
            client.add(arrayListOf(it.lat, it.lng))
        }
        val request =
            CoordinatesRequestMode(phoneNo.value, client, System.currentTimeMillis() / 1000)
        val response = giftPackNetworkSource.getGiftPackList(request)
        when (response) {
            is Response.Failure -> {
                setSnackBarMessage(response.message ?: "")
            }

            is Response.Success -> {
                // Null data falls back to a default GiftPackMode(). groupBy keeps the order in
                // which keys first appear, so gifts in hexagons A, B, A map A to two gifts and B
                // to one.
                val data = response.data ?: GiftPackMode()
                // Gifts grouped by the hexagon they belong to
                _giftPackInfo.value = data.copy(
                    groupedByHexagon = data.giftList.groupBy {
                        it.hexagonId
                    }
                )
            }
        }
    }

    override suspend fun robGiftPack(
        chestIdList: List<String>,
        callback: (Boolean) -> Unit
    ) {
        val request = GifePackRequestMode(
            phoneNo.value,
            chestIdList,
            System.currentTimeMillis() / 1000
        )
        val response =
            giftPackNetworkSource.robGiftPack(request)
        when (response) {
            is Response.Failure -> {
                callback(false)
                setSnackBarMessage(response.message ?: "")
                // Only error codes 604 and 601 trigger a reload after a failed rob, while a
                // success always reloads.
                if (response.erorCode == 604 || response.erorCode == 601) {
                    LogUtils.e("-----------> getGiftPackList======3")
                    getGiftPackList(currentFourLatLngArray)
                }
            }

            is Response.Success -> {
                callback(true)
                LogUtils.e("-----------> getGiftPackList======2")
                getGiftPackList(currentFourLatLngArray)
            }
        }

    }

    /**
     * This only stores the id that createFirstGiftPack reads; it does not start a creation itself.
     */
    override fun setCurrentHexagonId(hexagonId: String) {
        _currentHexagonId.value = hexagonId
    }
}
