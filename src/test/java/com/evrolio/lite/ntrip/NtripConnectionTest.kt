/*
 * Runs the NTRIP path against a local caster in two cases. In one, a connection succeeds and its
 * data turns phone fixes into an RTK device position. In the other, a refused mountpoint ends in
 * failure. setUp copies the caster's settings into ntrip.* system properties, which the
 * refused-mountpoint test then partly overrides. tearDown closes the caster, clears those five
 * properties and stops Koin.
 */
package com.evrolio.lite.ntrip

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.modules.main.MainViewModel
import com.evrolio.lite.ntrip.mode.ConnectStatus
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.rtk.mode.LocationType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.location.ShadowLocationServices
import stubs.ntrip.NtripCasterStub

@RunWith(AndroidJUnit4::class)
class NtripConnectionTest {

    /**
     * The caster starts at construction, and JUnit makes a fresh instance for each test, so each
     * test gets its own caster.
     */
    private val caster = NtripCasterStub("EVRO00", "rover", "secret", intervalMs = 50).start()

    @Before
    fun setUp() {
        caster.applyToSystemProperties()
        // Location permissions are granted up front so the app's fused location requests are not
        // refused.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        caster.close()
        ShadowLocationServices.reset()
        listOf("host", "port", "mountpoint", "user", "password").forEach { System.clearProperty("ntrip.$it") }
        stopKoin()
    }

    /**
     * Polls for up to 10 s of real time. Each round idles the main looper so callbacks posted
     * there run, then sleeps 50 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun connectsAndTheCorrectionsGiveAnRtkDevicePosition() {
        val koin = GlobalContext.get()
        val ntripRepository = koin.get<NtripRepository>()
        val locationPointUseCase = koin.get<LocationPointUseCase>()

        koin.get<MainViewModel>().connectNtrip()
        runBlocking {
            withTimeout(10_000) {
                // first suspends until the status flow emits CONNECTED. withTimeout fails the test
                // after 10 s.
                ntripRepository.geodNetConnectStatus.first { it.connectStatus == ConnectStatus.CONNECTED }
            }
        }

        // Phone fixes go through the RTK processor; once RTCM has reached it they come back as an
        // RTK position, whose GGA also goes up to the caster.
        locationPointUseCase.askGoogleLocationPoint()
        waitFor {
            // The fix is sent again every round until the device position turns RTK_FLOAT or
            // RTK_FIX, because early fixes may reach the RTK processor before it has any RTCM. A
            // null location type matches neither, so the wait goes on.
            ShadowLocationServices.deliver(Location("fused").apply {
                latitude = 52.52
                longitude = 13.405
                altitude = 40.0
                time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idle()
            locationPointUseCase.deviceLocationInfo.value?.locationType.let {
                it == LocationType.RTK_FLOAT || it == LocationType.RTK_FIX
            }
        }
        val device = locationPointUseCase.deviceLocationInfo.value!!
        assertEquals(52.52, device.latitude, 1e-6)
        assertEquals(13.405, device.longitude, 1e-6)
        waitFor { caster.receivedGGA.isNotEmpty() }
        waitFor { locationPointUseCase.motionLocationPonitsPath.value?.movementLocationPoints?.isNotEmpty() == true }
    }

    @Test
    fun refusedMountpointEndsInFailure() = runBlocking {
        System.setProperty("ntrip.mountpoint", "UNKNOWN")
        val ntripRepository = GlobalContext.get().get<NtripRepository>()

        // The status is read right after this call returns, so the call must end the attempt
        // before returning. The callback fails the test if any RTCM arrives for the unknown
        // mountpoint.
        ntripRepository.connectToNtrip { throw AssertionError("no RTCM expected") }

        val status = ntripRepository.geodNetConnectStatus.value
        assertEquals(ConnectStatus.FAILED, status.connectStatus)
        assertEquals("No such mountpoint", status.description)
    }
}
