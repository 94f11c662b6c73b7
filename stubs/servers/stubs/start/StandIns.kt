// Starts the stand-ins for the outside systems and points the app's settings at them (127.0.0.1), for the start and the tests.
package stubs.start

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.tiles.TileServer

/**
 * A JUnit rule (order it before the activity rule): starts every stand-in, sets the system
 * properties the app reads its outside addresses from, and stops them afterwards.
 *
 * Settings set here:
 * - evrolio.tile.url: the map's tile server (OSMScreen's tile source).
 * Hooks for the stand-ins of the other areas (backend, NTRIP caster, location fixes, Solana RPC,
 * Discord / X): start them in before() and set their settings next to the tile one.
 */
class StandIns : ExternalResource() {
    lateinit var tiles: TileServer
        private set

    public override fun before() {
        tiles = TileServer().start()
        System.setProperty("evrolio.tile.url", tiles.baseUrl)
    }

    public override fun after() {
        tiles.close()
        System.clearProperty("evrolio.tile.url")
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
