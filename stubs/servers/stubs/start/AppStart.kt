// The start (README): runs the app under Robolectric as its host runs it, with the stand-ins, writes PNGs of the screen under target/start and ends.
package stubs.start

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.MainActivity
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode

/**
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 *
 * AppApplication and MainActivity come from the manifest, Koin from the app's own modules. Location
 * permission is granted as a user would; the first-run tutorial is tapped through to the map.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val permissions = LocationPermission()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        compose.waitForIdle()
        capture("tutorial.png")
        repeat(7) { compose.onRoot().performClick() }
        // Tiles are asked for when the map is drawn; a capture draws it.
        compose.waitUntil(20_000) { compose.onRoot().captureToImage(); standIns.tiles.requests.isNotEmpty() }
        Thread.sleep(1000)
        compose.waitForIdle()
        println("AppStart: tiles served ${standIns.tiles.requests.size}, screens written to ${capture("map.png").parent}")
    }

    private fun capture(name: String): File {
        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        val file = File("target/start", name).apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
