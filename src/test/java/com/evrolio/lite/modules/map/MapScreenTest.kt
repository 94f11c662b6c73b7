package com.evrolio.lite.modules.map

import android.content.Context
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.MainActivity
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.usecase.GiftPackUseCase
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.ScaleBarOverlay
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.location.ShadowLocationServices
import stubs.start.LocationPermission
import stubs.start.StandIns

/**
 * The map tab as MainActivity shows it after the tutorial, with the stand-ins: tiles, backend,
 * NTRIP caster and fused location.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapScreenTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val permission = LocationPermission()

    @get:Rule(order = 2)
    val mainScreen = object : ExternalResource() {
        override fun before() {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("geo-pulse-lite", Context.MODE_PRIVATE)
                .edit().putBoolean("first_open", false).commit()
        }
    }

    @get:Rule(order = 3)
    val compose = createAndroidComposeRule<MainActivity>()

    // Near the caster's base station.
    private val lat = 52.52
    private val lng = 13.405

    @After
    fun tearDown() {
        stopKoin()
        ShadowLocationServices.reset()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val phoneNo get() = koin<EvroLioLiteRepository>().pnhoneNo.value

    private fun mapView(): MapView = findMapView(compose.activity.window.decorView)!!

    private fun findMapView(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMapView(group.getChildAt(it)) } }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        compose.waitForIdle()
    }

    // Polls with the main looper idled and the map drawn (osmdroid lays out and loads on draw).
    private fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) =
        compose.waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); compose.onRoot().captureToImage(); condition() }

    // The app registers for updates once MainViewModel.init runs, so the fix is repeated until taken.
    private fun fix(latitude: Double = lat, longitude: Double = lng) = until {
        ShadowLocationServices.deliver(Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 3f
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        markers("OSM_DIRECTION").isNotEmpty()
    }

    private fun gga(latitude: Double, longitude: Double, quality: Int): String {
        fun nmea(d: Double, width: Int) = String.format(Locale.US, "%0${width}d%09.6f", d.toInt(), (d - d.toInt()) * 60)
        val body = "GPGGA,120000.00,${nmea(latitude, 2)},N,${nmea(longitude, 3)},E,$quality,12,0.8,40.000,M,0.0,M,1.0,0000"
        return String.format(Locale.US, "$%s*%02X", body, body.fold(0) { acc, c -> acc xor c.code })
    }

    private fun markers(prefix: String) = mapView().overlays.filterIsInstance<Marker>().filter { it.title.startsWith(prefix) }

    private fun hexagons() = mapView().overlays.filterIsInstance<Polygon>().filter { it.title == "osm_hexagon" }

    private fun tab(name: String) = compose.onNode(hasText(name) and isSelectable())

    // The dig button, above the re-centre one at the bottom right; neither has text or description.
    private fun digButton(): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(hasClickAction() and !isSelectable()).fetchSemanticsNodes()
        val right = nodes.filter { it.boundsInRoot.right >= nodes.maxOf { n -> n.boundsInRoot.right } - 30 }
        val node = right.sortedByDescending { it.boundsInRoot.top }[1]
        return compose.onNode(SemanticsMatcher("dig") { it.id == node.id })
    }

    // M1
    @Test
    fun mapShowsStandInTilesAndKeepsScreenOn() {
        val land = android.graphics.Color.rgb(0xF2, 0xEF, 0xE9)
        until {
            val map = compose.onRoot().captureToImage().asAndroidBitmap()
            (0 until map.height step 4).count { map.getPixel(map.width / 3, it) == land } > 5
        }
        assertTrue(compose.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The server's standard 256 px tiles are drawn at their own size, not stretched.
        assertEquals(256, mapView().tileProvider.tileSource.tileSizePixels)
        assertEquals(4.0, mapView().minZoomLevel, 0.0)
        assertTrue(mapView().overlays.any { it is ScaleBarOverlay })
    }

    // M2
    @Test
    fun followsThePhoneFix() {
        fix()
        assertEquals(lat, mapView().mapCenter.latitude, 1e-4)
        assertEquals(lng, mapView().mapCenter.longitude, 1e-4)
        // Heading east, the marker turns on toward 90 degrees, each fix easing it from where the last one left it.
        for (step in 1..5) {
            fix(longitude = lng + step * 1e-4)
            until { markers("OSM_DIRECTION").any { Math.abs(it.position.longitude - (lng + step * 1e-4)) < 1e-9 } }
        }
        assertTrue(markers("OSM_DIRECTION").maxOf { it.rotation } > 50f)
    }

    // M3
    @Test
    fun compassResetsToNorth() {
        compose.runOnUiThread { mapView().mapOrientation = 90f }
        compose.onNodeWithContentDescription("compass").performClick()
        idle(500)
        assertEquals(0f, mapView().mapOrientation, 0.01f)
    }

    // M4
    @Test
    fun rtkFixShowsProofOfLocation() {
        compose.onNodeWithText("None").assertExists()
        koin<GGAAnalyzeRepository>().analyzeGGA(gga(lat, lng, 4))
        until { compose.onAllNodes(hasText("Proof of Location")).fetchSemanticsNodes().isNotEmpty() }
    }

    // M5
    @Test
    fun hexagonGridOnlyAtCloseZoom() {
        // The grid's cells are the unfilled ones (gift-pack cells are filled).
        fun grid() = hexagons().filter { it.fillPaint.color == android.graphics.Color.TRANSPARENT }
        fix()
        until { grid().isNotEmpty() }
        compose.runOnUiThread { mapView().controller.setZoom(15.0) }
        until { grid().isEmpty() }
    }

    // M6 + M8: a fix in a new cell creates a gift pack (flash), its chest marker opens GiftBoxInfo
    @Test
    fun newCellCreatesGiftPackShownAsMarker() {
        fix()
        until { standIns.backend.state.giftPacks.values.any { !it.first && it.createdBy == phoneNo } }
        until { markers("osm_gift_box_marker").isNotEmpty() }
        val marker = markers("osm_gift_box_marker").first()
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        compose.runOnUiThread { (listener.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, mapView()) }
        until { compose.onAllNodes(hasText("Dismiss")).fetchSemanticsNodes().isNotEmpty() }
    }

    // M7
    @Test
    fun firstGiftPackCreatedWhenNone() {
        fix()
        until { standIns.backend.state.giftPacks.values.any { it.first && it.createdBy == phoneNo } }
        until { markers("osm_gift_box_marker").isNotEmpty() && hexagons().isNotEmpty() }
        // The cell's own pack shares the first pack's cell: one marker there, and the cell stays in the use case's list.
        val giftPacks = koin<GiftPackUseCase>()
        fun cellListed() = giftPacks.giftBoxCenterPoints.value.any { it.hexagonId == giftPacks.giftPackFirstCenterPoint.value?.hexagonId }
        until { cellListed() }
        idle()
        assertTrue(cellListed())
        val positions = markers("osm_gift_box_marker").map { it.position.latitude to it.position.longitude }
        assertEquals(positions.distinct(), positions)
    }

    // M9
    @Test
    fun claimOpensAwardScreen() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val state = standIns.backend.state
        val users = koin<UserRepository>()
        fix()
        until { standIns.backend.state.giftPacks.values.any { !it.first } }
        // The seeded balance is fetched as the Account tab does. A start's own user fetch can answer after this one:
        // fetch again until the app holds the balance.
        synchronized(state) { state.user(phoneNo).balance["GEOD"] = BigDecimal(10) }
        var fetch = GlobalScope.launch { users.geUserInfo() }
        until(20_000) {
            if (fetch.isCompleted && users.userInfoMode.value.balance["GEOD"]?.toFloat() != 10f) fetch = GlobalScope.launch { users.geUserInfo() }
            compose.onAllNodes(hasText("10")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Claim").performClick()
        until { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Gift claimed")).fetchSemanticsNodes().isNotEmpty() }
        // The award sound plays.
        assertTrue(players.single().state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED))
    }

    // M10
    @Test
    fun promotionOpensCampaignTab() {
        fix()
        until { compose.onAllNodes(hasText("Campaign") and !isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        // The count is the promoted campaign's (200 a day, the fix's cell made one), and follows a pack made later.
        until { compose.onAllNodes(hasText("199/200")).fetchSemanticsNodes().isNotEmpty() }
        fix(latitude = lat + 0.001)
        until { compose.onAllNodes(hasText("198/200")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Campaign") and !isSelectable())[0].performSemanticsAction(SemanticsActions.OnClick)
        tab("Campaign").assertIsSelected()
    }

    // M11
    @Test
    fun digWithTooLittleGeodIsRefused() {
        compose.mainClock.autoAdvance = false
        digButton().performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("1").performClick()
        until { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Insufficient GEOD balance")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(standIns.backend.state.users[phoneNo]?.balance?.get("GEOD")?.signum() != 1)
    }

    // M12
    @Test
    fun devicePathIsDrawn() {
        val gga = koin<GGAAnalyzeRepository>()
        gga.analyzeGGA(gga(lat, lng, 4))
        // The path collects a StateFlow, which keeps only the latest of two quick values: send the next once this one is on it.
        until { koin<LocationPointUseCase>().motionLocationPonitsPath.value?.movementLocationPoints?.isNotEmpty() == true }
        gga.analyzeGGA(gga(lat + 0.0005, lng + 0.0005, 4))
        until { mapView().overlays.any { it is Polyline && it.title == "osm_motion_path" } }
    }

    // M13: the GEODNET row of Device settings, tapped, connects to the caster.
    @Test
    fun ntripReachesConnectedOnDeviceSettings() {
        tab("Account").performClick()
        compose.onNodeWithContentDescription("device_setting").performClick()
        compose.onNode(hasText("GEODNET")).performClick()
        compose.mainClock.autoAdvance = false
        until { compose.mainClock.advanceTimeBy(100); compose.onAllNodes(hasText("Connected", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    // M14: phone fixes with the caster's corrections come back as GGA from the RTK processor.
    @Test
    fun correctedFixBecomesDeviceLocation() {
        until { standIns.caster.receivedGGA.isNotEmpty() || koin<com.evrolio.lite.ntrip.NtripRepository>().geodNetConnectStatus.value.connectStatus == com.evrolio.lite.ntrip.mode.ConnectStatus.CONNECTED }
        Thread.sleep(300)
        fix()
        until { markers("OSM_DIRECTION_MARKER").isNotEmpty() }
        until { compose.onAllNodes(hasText("Proof of Location")).fetchSemanticsNodes().isNotEmpty() }
    }
}
