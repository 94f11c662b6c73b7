/*
 * Defines the gift pack contract. Read-only state is exposed as StateFlows, and actions are
 * suspend functions. Some actions take optional callbacks, and build attaches to Factory.
 */
package com.evrolio.lite.service.repository.gift

import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow

/**
 * Callers observe the StateFlow properties and invoke the suspend functions for actions.
 */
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
     * The callback gets a Boolean. It defaults to a no-op, so callers may omit it.
     */
    suspend fun claimFirstGiftPack(
        chestIdList: List<String>,
        callback: (Boolean) -> Unit = {}
    )


    /**
     * The H3 LatLng points arrive as a mutable ArrayList. The signature does not enforce a count
     * of four.
     */
    suspend fun getGiftPackList(currentFourLatLngArray: ArrayList<LatLng>)
    /**
     * Unlike the claim and rob callbacks, this callback receives no argument.
     */
    suspend fun digChest(
        giftAmount: Int,
        callback: () -> Unit = {}
    )

    suspend fun createGiftPack(
        hexagonId: String,
        onSuccess: () -> Unit = {}
    )

    suspend fun robGiftPack(
        chestIdList: List<String>,
        callback: (Boolean) -> Unit = {}
    )

    fun setCurrentHexagonId(hexagonId: String)

    /**
     * This companion is empty and named. It exists so the build extension reads as
     * GiftPackRepository.build(...).
     */
    companion object Factory
}
