/*
 * Drives the Discord and X sign-in flows end to end: each test starts three local HTTP servers and
 * points the app at them through system properties. It then triggers the flow through a deep link
 * or a UI click and polls until the servers have recorded the expected calls. Both the compose
 * rule's activity and the Robolectric-built MainActivity reach app objects through the Koin global
 * context, which tearDown stops so the next test can start it again. waitFor advances the main
 * looper, so work posted to the main thread runs only while it polls.
 */
package com.evrolio.lite.modules.account.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.MainActivity
import com.evrolio.lite.R
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.modules.account.widgets.AuthDiscordJoinGuild
import com.evrolio.lite.service.repository.auth.AuthNetworkSource
import com.evrolio.lite.service.repository.user.UserRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.auth.DiscordApiServer
import stubs.auth.ShadowDefaultConnectionBuilder
import stubs.auth.StandInBrowser
import stubs.auth.XApiServer
import stubs.backend.BackendServer

/** Jobs A6 and A7: the Discord and X sign-in flows against their stand-ins and the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["net.openid.appauth"], shadows = [ShadowDefaultConnectionBuilder::class])
class AuthSignInTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val backend = BackendServer()
    private val discord = DiscordApiServer()
    private val x = XApiServer()
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private val snackbar get() = get<EvroLioLiteRepository>().snackbar.value.message
    private val phoneNo get() = get<EvroLioLiteRepository>().pnhoneNo.value

    @Before
    fun setUp() {
        listOf(backend.start(), discord.start(), x.start())
        // Each server's base URL goes into the property the app reads for that host. tearDown
        // clears all three so they don't reach other tests.
        System.setProperty("evrolio.backend.host", backend.url)
        System.setProperty("evrolio.discord.api", discord.url)
        System.setProperty("evrolio.x.api", x.url)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        discord.close()
        x.close()
        listOf("evrolio.backend.host", "evrolio.discord.api", "evrolio.x.api").forEach(System::clearProperty)
    }

    /**
     * Polls for up to 20 s of real time. Each round advances the main looper by 100 ms and sleeps
     * 10 ms so the server threads can answer. On timeout the failure message shows the current
     * snackbar message, which tells where the flow stopped.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; snackbar: $snackbar" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun xCallbackRunsTokenCurrentUserAndFollow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The deep link carries state s and code x-code. The wait ends once a follow arrives; then
        // exactly one token request must have used that code, and the follow must go from the
        // server's user to the X target.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("evrolio://callback?state=s&code=x-code")))
        waitFor { x.follows.isNotEmpty() }
        assertEquals("x-code", x.tokenRequests.single()["code"])
        assertEquals(listOf(x.userId to AuthNetworkSource.X_TARGET_USER_ID), x.follows)
    }

    @Test
    fun discordAuthorisationJoinsTheGuildAndClaimsTheReward() {
        val activity = compose.activity
        StandInBrowser.install(activity)
        runBlocking {
            get<UserRepository>().geUserInfo()
            get<EvroLioLiteStoreRepository>().cacheSolanaAccount("linked-wallet")
        }
        compose.setContent { AuthDiscordJoinGuild() }
        compose.onNodeWithText(activity.getString(R.string.authorization_discord)).performClick()

        // The browser's return: the authorization code for the request the app made.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The app's authorization request comes back from the started intent's authRequest extra.
        // The response reuses its state, because AppAuth rejects a response whose state differs,
        // and returns code d-code as a successful result.
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val response = AuthorizationResponse.Builder(request).setState(request.state).setAuthorizationCode("d-code").build()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())

        waitFor { snackbar == "The rewards have been distributed. Please pay attention to check" }
        assertEquals("d-code", discord.tokenRequests.single()["code"])
        assertEquals(setOf(discord.userId), discord.guildMembers[AuthNetworkSource.DISCORD_GUILD_ID])
        // The backend keys its users by the phone number the app holds, so this reads the flag on
        // the app's own user.
        assertTrue(backend.state.users.getValue(phoneNo).discordFlag)
    }
}
