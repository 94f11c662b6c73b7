package com.evrolio.lite.service.repository.gift

import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow

interface GiftPackRepository {
    val shine: StateFlow<Boolean>
    val firstGiftPackInfoList: StateFlow<List<GiftPackInfoMode>>
    val giftPackInfo: StateFlow<GiftPackMode>
    val digChestToken: StateFlow<DigChestTokenMode>
    val firstGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>>
    val digChestRequestApi: StateFlow<Boolean>
    suspend fun createFirstGiftPack()
    suspend fun getFirstGiftPackList()
    /**
     * Callbacks default to no-ops, so callers may omit them.
     */
    suspend fun claimFirstGiftPack(
        data: List<String>,
        callback: (Boolean) -> Unit = {}
    )


    suspend fun getGiftPackList(geo: ArrayList<LatLng>)
    suspend fun digChest(
        chestId: Int,
        callback: () -> Unit = {}
    )

    suspend fun createGiftPack(
        id: String,
        callback: () -> Unit = {}
    )

    suspend fun robGiftPack(
        data: List<String>,
        callback: (Boolean) -> Unit = {}
    )

    fun setCurrentHexagonId(string: String)

    /**
     * Empty companion lets the build extension be called as GiftPackRepository.build(...).
     */
    companion object Factory
}
