// Starts the stand-ins for the outside systems and points the app's settings at them (127.0.0.1), for the start and the tests.
package stubs.start

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.auth.DiscordApiServer
import stubs.auth.XApiServer
import stubs.backend.BackendServer
import stubs.location.ShadowLocationServices
import stubs.ntrip.NtripCasterStub
import stubs.solana.SolanaRpcServer
import stubs.tiles.TileServer

/**
 * A JUnit rule (order it before the activity rule): starts every stand-in, sets the system
 * properties the app reads its outside addresses from, and stops them afterwards.
 *
 * Settings set here: evrolio.tile.url (map tiles), evrolio.backend.host (backend; its app config
 * names the Solana RPC node), ntrip.host / port / mountpoint / user / password (GEODNET caster),
 * evrolio.discord.api and evrolio.x.api. Phone fixes come from stubs.location.ShadowLocationServices
 * (robolectric.properties), the wallet from the stand-in in stubs/solana-mobile.
 */
class StandIns : ExternalResource() {
    val tiles = TileServer()
    val backend = BackendServer()
    val caster = NtripCasterStub("AUTO", "rover", "secret", intervalMs = 200)
    val rpc = SolanaRpcServer()
    val discord = DiscordApiServer()
    val x = XApiServer()

    private val settings = mutableListOf<String>()

    private fun set(key: String, value: String) {
        System.setProperty(key, value)
        settings.add(key)
    }

    public override fun before() {
        // Native graphics look up their java.nio classes on first use; from Coil's thread that lookup aborts the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        set("evrolio.tile.url", tiles.start().baseUrl)
        set("evrolio.backend.host", backend.start().serveImages().url)
        backend.state.setSolanaRpc(rpc.start().url)
        caster.start().applyToSystemProperties()
        settings.addAll(listOf("ntrip.host", "ntrip.port", "ntrip.mountpoint", "ntrip.user", "ntrip.password"))
        set("evrolio.discord.api", discord.start().url)
        set("evrolio.x.api", x.start().url)
    }

    public override fun after() {
        settings.forEach { System.clearProperty(it) }
        listOf(tiles, caster, rpc, discord, x).forEach { it.close() }
        backend.stop()
        ShadowLocationServices.reset()
    }
}

/** Grants the location permissions before the activity starts, as a user who allowed them. */
class LocationPermission : ExternalResource() {
    public override fun before() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
