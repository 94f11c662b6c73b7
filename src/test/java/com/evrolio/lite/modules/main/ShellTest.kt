package com.evrolio.lite.modules.main

import android.content.Context
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.MainActivity
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.start.LocationPermission
import stubs.start.StandIns

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val permission = LocationPermission()

    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("geo-pulse-lite", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launchMain(): ActivityScenario<MainActivity> {
        prefs.edit().putBoolean("first_open", false).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    // S1 + S2: Koin started by AppApplication, the tutorial first; seven taps reach the main screen
    // and the tutorial stays gone at the next start.
    @Test
    fun tutorialAdvancesToMainScreenAndStaysGone() {
        ActivityScenario.launch(MainActivity::class.java).use {
            assertTrue(GlobalContext.getOrNull() != null)
            repeat(6) { compose.onRoot().performClick() }
            tab("Map").assertDoesNotExist()
            compose.onRoot().performClick()
            tab("Map").assertIsSelected()
        }
        assertFalse(prefs.getBoolean("first_open", true))
        ActivityScenario.launch(MainActivity::class.java).use {
            tab("Map").assertIsSelected()
        }
    }

    // S3: with location permission, MainViewModel.init loads the start-up data from the backend
    // (the user registered under the generated name, the campaigns).
    @Test
    fun grantedPermissionStartsInit() {
        launchMain().use {
            val phoneNo = GlobalContext.get().get<EvroLioLiteRepository>().pnhoneNo.value
            // The answers resume on the main looper, which waitUntil does not run by itself here.
            val main = shadowOf(Looper.getMainLooper())
            compose.waitUntil(10_000) { main.idle(); standIns.backend.state.users[phoneNo]?.userName?.startsWith("TokenRun-") == true }
            compose.waitUntil(10_000) { main.idle(); GlobalContext.get().get<CampaignRepository>().getCampaignInfoList().value.isNotEmpty() }
        }
    }

    // S4: each tab opens its screen, the map first.
    @Test
    fun bottomBarOpensEachTab() {
        launchMain().use {
            tab("Map").assertIsSelected()
            compose.onNodeWithContentDescription("compass").assertExists()
            for (name in listOf("Leaderboard", "Campaign", "Account")) {
                tab(name).performClick()
                tab(name).assertIsSelected()
                compose.onNodeWithContentDescription("compass").assertDoesNotExist()
            }
            tab("Map").performClick()
            compose.onNodeWithContentDescription("compass").assertExists()
        }
    }

    // S5: repository messages show as snackbars, SUCCESS green and ERROR red (a tall screen, so the
    // snackbar 150 dp above the bottom bar is on it).
    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    fun snackbarShowsSuccessAndError() {
        launchMain().use {
            val repository = GlobalContext.get().get<EvroLioLiteRepository>()
            repository.setSnackBarMessage("Saved", SnackBarLabel.SUCCESS)
            assertTrue(colourOf("Saved").green() > 0.5f)
            repository.setSnackBarMessage("Failed", SnackBarLabel.ERROR)
            assertTrue(colourOf("Failed").red() > 0.5f)
        }
    }

    private fun tab(name: String) = compose.onNode(hasText(name) and isSelectable())

    // The commonest colour behind the snackbar's text: its container.
    private fun colourOf(text: String): Color {
        compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().any { it.size.width > 0 } }
        val image = compose.onNodeWithText(text).captureToImage().asAndroidBitmap()
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        return Color.valueOf(pixels.toList().groupingBy { it }.eachCount().maxBy { it.value }.key)
    }
}
