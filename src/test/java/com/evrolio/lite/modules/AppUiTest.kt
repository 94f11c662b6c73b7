package com.evrolio.lite.modules

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evrolio.lite.MainActivity
import org.junit.After
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.start.LocationPermission
import stubs.start.StandIns

/** The app as MainActivity starts it (tutorial already seen), against the backend stand-in, for one known user. */
@Config(qualifiers = "w400dp-h880dp")
abstract class AppUiTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val permission = LocationPermission()

    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    protected val backend get() = standIns.backend
    protected val phoneNo = "ui-test-user"
    protected val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("geo-pulse-lite", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Seeds (or reads) the test user on the server. */
    protected fun <T> user(block: BackendState.User.() -> T): T = synchronized(backend.state) {
        backend.state.users.getOrPut(phoneNo) { BackendState.User(phoneNo, 0) }.block()
    }

    protected fun launchMain(): ActivityScenario<MainActivity> {
        prefs.edit().putBoolean("first_open", false).putString("phone_no", phoneNo).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** Scrolls the account list to the node with [text] (the bottom bar covers the lower screen), then taps it. */
    protected fun clickInList(text: String) {
        compose.waitUntil(15_000) {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
        }
        compose.onNodeWithText(text).performClick()
    }

    protected fun tab(name: String) = compose.onNode(hasText(name) and isSelectable())

    protected fun waitForText(text: String, count: Int = 1) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    /** Polls with the main looper idled: the app's answers resume on it, and waitUntil does not run it by itself here. */
    protected fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        synchronized(backend.state) { condition() }
    }
}
