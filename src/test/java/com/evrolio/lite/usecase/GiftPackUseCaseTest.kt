/*
 * Starts the app's gift-pack flow at one point and checks it against a local BackendServer.
 * startAt loads the user and campaigns, asks for location updates and delivers a single fused fix
 * through ShadowLocationServices. GiftPackUseCase then works on other threads, creating, listing
 * and claiming packs on the server, so tests poll both server.state.giftPacks and the use case's
 * flows. Packs are expected in the point's H3 cell at resolution 11.
 */
package com.evrolio.lite.usecase

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.user.UserRepository
import com.uber.h3core.H3Core
import com.uber.h3core.util.LatLng
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.location.ShadowLocationServices

/** The gift-pack use case as Koin joins it, fed by the location stand-in, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class GiftPackUseCaseTest {
    private val server = BackendServer()
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private val phoneNo get() = get<EvroLioLiteRepository>().pnhoneNo.value

    // The backend's app config gives resolution 11.
    private val cell = H3Core.newInstance().latLngToCellAddress(LAT, LNG, 11)
    /**
     * A square of ±0.001 degrees around the point, passed to getGiftPackList as the area to fetch
     * packs for; it surrounds the point's cell.
     */
    private val corners = arrayListOf(
        LatLng(LAT + 0.001, LNG - 0.001), LatLng(LAT + 0.001, LNG + 0.001),
        LatLng(LAT - 0.001, LNG + 0.001), LatLng(LAT - 0.001, LNG - 0.001)
    )

    @Before
    fun setUp() {
        server.start()
        System.setProperty("evrolio.backend.host", server.url)
        // Location permissions are granted before any test asks for location updates.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        // Each test delivers its fixes through ShadowLocationServices, so it is reset here for the
        // next test.
        ShadowLocationServices.reset()
        stopKoin()
        server.stop()
        System.clearProperty("evrolio.backend.host")
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 15 seconds; idle() runs every task already due on the main looper, and
        // the 50 ms sleep lets background work move on.
        val end = System.nanoTime() + 15_000_000_000
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The app as started: campaigns and the user loaded, location on, then one fix at the point. */
    private fun startAt(prepare: () -> Unit = {}): GiftPackUseCase = runBlocking {
        get<UserRepository>().geUserInfo()
        get<CampaignRepository>().getCampaignList()
        prepare()
        val useCase = get<GiftPackUseCase>()
        get<LocationPointUseCase>().askGoogleLocationPoint()
        ShadowLocationServices.deliver(Location("fused").apply { latitude = LAT; longitude = LNG })
        useCase
    }

    /**
     * Packs on the server in the point's cell; first selects either the daily first gift pack or
     * the ordinary ones.
     */
    private fun packsHere(first: Boolean) = server.state.giftPacks.values.filter { it.first == first && it.hexagonId == cell }

    @Test
    fun fixInANewCellCreatesAGiftPackAndTheFirstGiftPack() {
        val useCase = startAt()

        waitFor { packsHere(first = false).isNotEmpty() }
        waitFor { useCase.shine.value }
        assertEquals(cell, useCase.currentHexagonAddress.value)

        // None existed today, so the first (daily) gift pack is created in this cell and drawn.
        waitFor { useCase.giftPackFirstCenterPoint.value?.hexagonId == cell }
        assertEquals(1, packsHere(first = true).size)
        // An H3 cell away from the 12 pentagons is a hexagon, so the drawn boundary has 6 points.
        assertEquals(6, useCase.giftPackFirstHexagonPoints.value.size)
    }

    @Test
    fun claimsTheFirstGiftPackThenThePackOfTheCurrentCell() = runBlocking {
        val useCase = startAt()
        // The list that the creation re-fetches (for the app's last area, none yet) has answered before this test asks for its own.
        waitFor { useCase.shine.value }
        waitFor { packsHere(first = false).isNotEmpty() && useCase.firstGiftPackHexagonId.value == cell }
        server.state.user(phoneNo).balance["GEOD"] = BigDecimal(5)
        useCase.getGiftPackList(corners)
        waitFor { useCase.giftBoxHexagonIds.value.contains(cell) }

        // In the first pack's cell the first pack is claimed first.
        useCase.claimGiftPack(LocationInfo(latitude = LAT, longitude = LNG))
        // Once claimed, the first pack's cell is cleared and the cell's own packs come next.
        waitFor { packsHere(first = true).single().claimTime != null && useCase.firstGiftPackHexagonId.value == "" }
        assertTrue(get<EvroLioLiteRepository>().openGiftStatus.value)
        // One claimGiftPack claims one pack, so the ordinary pack in the same cell is still
        // unclaimed.
        assertNull(packsHere(first = false).single().claimTime)

        useCase.claimGiftPack(LocationInfo(latitude = LAT, longitude = LNG))
        waitFor { packsHere(first = false).single().claimTime != null }
        val pack = packsHere(first = false).single().giftPackID
        waitFor { useCase.receiveGiftPackInfo.value.map { it.giftPackID } == listOf(pack) }
    }

    @Test
    fun claimIsNotSentPastTheDailyClaimLimit() = runBlocking {
        val useCase = startAt {
            // Today: the first pack was made elsewhere and the campaign's 5 claims are used up.
            server.state.createFirstGiftPack(phoneNo, H3Core.newInstance().latLngToCellAddress(0.0, 0.0, 11))
            server.state.user(phoneNo).balance["GEOD"] = BigDecimal(10)
            listOf(10.0, 11.0, 12.0, 13.0, 14.0).forEach { lng ->
                server.state.createGiftPack(phoneNo, H3Core.newInstance().latLngToCellAddress(1.0, lng, 11))
            }
            // Every non-first pack made so far, which is the five above, is claimed, and this uses
            // up the limit before the use case starts.
            server.state.claimGiftPacks(phoneNo, server.state.giftPacks.values.filter { !it.first }.map { it.giftPackID })
        }
        waitFor { packsHere(first = false).isNotEmpty() }
        useCase.getGiftPackList(corners)
        waitFor { useCase.giftBoxHexagonIds.value.contains(cell) }

        useCase.claimGiftPack(LocationInfo(latitude = LAT, longitude = LNG))
        // A refused claim changes nothing that could be polled, so the test waits a fixed 500 ms
        // before checking that the pack is still unclaimed.
        Thread.sleep(500)

        assertNull(packsHere(first = false).single().claimTime)
        assertTrue(useCase.receiveGiftPackInfo.value.isEmpty())
    }

    @Test
    fun digWinsTokensWithEnoughGeodAndIsRefusedWithTooLittle() = runBlocking {
        val useCase = startAt()
        val repository = get<EvroLioLiteRepository>()
        server.state.user(phoneNo).balance["GEOD"] = BigDecimal(5)

        useCase.digChest(5)
        assertTrue(useCase.digChestToken.value.tokens.isNotEmpty())
        assertTrue(repository.openDigGiftStatus.value)

        // The balance is set to 2 outright, so this check does not depend on what the first dig
        // spent; a refused dig leaves it at 2.
        server.state.user(phoneNo).balance["GEOD"] = BigDecimal(2)
        useCase.digChest(5)
        assertEquals("balance_insufficient", repository.snackbar.value.message)
        assertEquals(BigDecimal(2), server.state.user(phoneNo).balance["GEOD"])
    }

    /**
     * The point used by every fix and claim; cell and corners are derived from it.
     */
    private companion object {
        const val LAT = 52.52
        const val LNG = 13.405
    }
}
