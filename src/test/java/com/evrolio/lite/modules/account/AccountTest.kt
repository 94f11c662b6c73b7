/*
 * Drives MainActivity's account tab through Compose semantics against the backend state in
 * AppUiTest, a per-test SolanaRpcServer and StandInWallet, whose key the wallet tests set. Each
 * test seeds the server user with user{}, launches and opens the Account tab, then waits for text
 * on screen or for the server record to change. The wallet tests call testWallet before launch, so
 * the config's Solana RPC already names the local server when the app starts; stopWallet clears
 * the wallet and closes that server after every test.
 */
package com.evrolio.lite.modules.account

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.MainActivity
import com.evrolio.lite.modules.AppUiTest
import com.evrolio.lite.modules.leaderboard.maskString
import com.google.gson.JsonObject
import com.solana.mobilewalletadapter.clientlib.StandInWallet
import com.solana.mobilewalletadapter.common.util.Base58
import java.math.BigDecimal
import java.security.KeyPairGenerator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.solana.SolanaRpcServer

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest : AppUiTest() {
    /**
     * JUnit builds one instance per test method, so each test gets its own server, closed in
     * stopWallet.
     */
    private val rpc = SolanaRpcServer().start()
    /**
     * Read from the backend config on each access; both seeded token accounts use this mint.
     */
    private val geodMint get() = backend.state.appConfig["txConf"].asJsonObject["geodMint"].asString

    @After
    fun stopWallet() {
        StandInWallet.keyPair = null
        StandInWallet.sentTransactions.clear()
        rpc.close()
    }

    /** A wallet the stand-in wallet app holds, with 2 SOL and 1234.5 GEOD on the RPC stand-in; returns its address. */
    private fun testWallet(): String {
        // The Java Ed25519 public key encodes as X.509 DER whose last 32 bytes are the raw key,
        // hence takeLast(32) before Base58.
        val keyPair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
        StandInWallet.keyPair = keyPair
        val address = Base58.encode(keyPair.public.encoded.takeLast(32).toByteArray())
        // The config's txConf.to address also gets a GEOD token account, with a zero balance.
        val to = backend.state.appConfig["txConf"].asJsonObject["to"].asString
        // 2_000_000_000 lamports at 10^9 per SOL is 2 SOL, shown as 2.0.
        rpc.lamports[address] = 2_000_000_000
        // 1_234_500_000_000 base units with 9 decimals is 1234.5 GEOD, the text the connect test
        // waits for.
        rpc.tokenAccounts += SolanaRpcServer.TokenAccount(key(1), address, geodMint, 1_234_500_000_000, 9)
        rpc.tokenAccounts += SolanaRpcServer.TokenAccount(key(2), to, geodMint, 0, 9)
        // Points the config's Solana RPC at this server.
        backend.state.setSolanaRpc(rpc.url)
        return address
    }

    /**
     * 32 bytes with byte i set to i + seed, so each seed gives its own fixed Base58 key.
     */
    private fun key(seed: Int) = Base58.encode(ByteArray(32) { (it + seed).toByte() })

    /**
     * launchMain saves the phone number and marks the tutorial as seen; the scenario is returned
     * so use{} closes it.
     */
    private fun openAccount(): ActivityScenario<MainActivity> = launchMain().also {
        tab("Account").performClick()
    }

    // A1: header (name, edit and settings), the in-app balance and the history summary.
    @Test
    fun headerAndBalances() {
        // Seeded before launch, so the app reads these values on its first load.
        user { userName = "Alice"; balance["GEOD"] = BigDecimal("12.5") }
        openAccount().use {
            waitForText("Alice")
            compose.onNodeWithContentDescription("edit_profile").assertExists()
            compose.onNodeWithContentDescription("device_setting").assertExists()
            compose.onNodeWithText("Balance in app").assertExists()
            waitForText("12.5")
            waitForText("Connect wallet")
        }
    }

    // A2: without a wallet app the connect prompt ends in the error snackbar.
    @Test
    fun connectWithoutWalletShowsTheSnackbar() {
        // With no key set on StandInWallet, connecting fails.
        openAccount().use {
            waitForText("Connect wallet")
            compose.onNodeWithText("Connect wallet").performClick()
            waitForText("Error connecting to wallet: No Found Wallet")
        }
    }

    // A2 + A3: connecting the test wallet saves its address on the server and shows it with its on-chain balances.
    @Test
    fun connectWithTestWalletShowsAddressAndBalances() {
        val address = testWallet()
        openAccount().use {
            waitForText("Connect wallet")
            compose.onNodeWithText("Connect wallet").performClick()
            // The address appears masked, so the test masks it with the same maskString.
            waitForText(maskString(address))
            // user{} reads the server record under the backend state lock.
            assertEquals(address, user { walletAddress })
            waitForText("1234.5")
            // The SOL balance from the 2 SOL of lamports.
            compose.onNodeWithText("2.0").assertExists()
        }
    }

    // A5: the selected tokens (SOL preselected, GEOD added) go to the server's withdraw.
    @Test
    fun withdrawSendsTheSelectedTokens() {
        // The user already has a wallet address on the server and in-app balances of 10 GEOD and
        // 1.5 SOL.
        user { walletAddress = key(3); balance["GEOD"] = BigDecimal("10"); balance["SOL"] = BigDecimal("1.5") }
        openAccount().use {
            clickInList("Withdraw")
            // The account screen is gone once its Balance in app label disappears.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Balance in app").fetchSemanticsNodes().isEmpty() }
            // Tapping the GEOD row that shows 10 adds it to SOL, which is preselected.
            compose.onNodeWithText("10").performClick()
            // Several nodes read Withdraw, and the last one is tapped.
            compose.onAllNodesWithText("Withdraw").onLast().performClick()
            // Waits until four nodes read Withdraw, then taps the last one again.
            waitForText("Withdraw", count = 4)
            compose.onAllNodesWithText("Withdraw").onLast().performClick()
            // waitFor idles the main looper so the app's reply is handled before the server record
            // is checked.
            waitFor { user { transactions.any { it["name"].asString == "Withdraw" } } }
            // The user starts with no history, so the first record is the withdraw one; its token
            // keys are the symbols sent.
            assertEquals(setOf("GEOD", "SOL"), user { transactions.first()["tokens"].asJsonObject.keySet() })
            waitForText("Transaction Success")
        }
    }

    /**
     * Adds count records named Gift Pack 1 to Gift Pack count, record i + 1 holding i + 1 GEOD,
     * all with the same date and campaign.
     */
    private fun seedHistory(count: Int) = user {
        repeat(count) { i ->
            transactions += JsonObject().apply {
                addProperty("name", "Gift Pack ${i + 1}")
                // Epoch seconds, the unit the app's date formatting multiplies by 1000.
                addProperty("date", 1_700_000_000L)
                addProperty("campaignName", "GEOD Launch Hunt")
                add("tokens", JsonObject().apply { addProperty("GEOD", "${i + 1}") })
            }
        }
    }

    // A8: a summary row's detail dialog shows the record's campaign and tokens until dismissed.
    @Test
    fun transactionDetailDialog() {
        seedHistory(1)
        openAccount().use {
            compose.waitUntil(15_000) {
                runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Gift Pack 1")) }.isSuccess
            }
            // The detail icon has an empty content description, and the first such node is tapped.
            compose.onAllNodesWithContentDescription("").onFirst().performClick()
            waitForText("Tokens")
            compose.onNodeWithText("GEOD Launch Hunt").assertExists()
            compose.onNodeWithText("Dismiss").performClick()
            // After Dismiss the dialog's Tokens label is gone.
            compose.onNodeWithText("Tokens").assertDoesNotExist()
        }
    }

    // A8: the full history loads the next page when its last row comes into view.
    @Test
    fun historyLoadsTheNextPage() {
        seedHistory(25)
        openAccount().use {
            // View more opens the full history screen.
            clickInList("View more")
            waitForText("Balance history")
            // Rows are reached in order, 20 then 25, each with up to 15 s to come into view.
            for (row in listOf("Gift Pack 20", "Gift Pack 25")) compose.waitUntil(15_000) {
                runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row)) }.isSuccess
            }
        }
    }

    // A9: the new nickname is saved on the server, then the screen goes back to the account.
    @Test
    fun nicknameIsSaved() {
        user { userName = "Alice" }
        openAccount().use {
            waitForText("Alice")
            compose.onNodeWithContentDescription("edit_profile").performClick()
            // performTextReplacement swaps the field's whole text, so the old name does not stay
            // in front of Bob.
            compose.onNode(hasSetTextAction()).performTextReplacement("Bob")
            compose.onNodeWithText("Save").performClick()
            // Waits on the server record rather than the screen, so the save is known to have
            // reached the backend.
            waitFor { user { userName } == "Bob" }
            // The edit screen has closed once its Save button is gone.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
            waitForText("Bob")
        }
    }

    // A10: a tapped avatar from the config becomes the user's avatar.
    @Test
    fun avatarIsChosen() {
        openAccount().use {
            waitForText("Connect wallet")
            compose.onNodeWithContentDescription("edit_profile").performClick()
            compose.onNodeWithContentDescription("avatar").performClick()
            // Avatar images use their URL as content description; 3.png is one of the choices the
            // config offers.
            val avatar = "${backend.url}/images/avatar/3.png"
            compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription(avatar).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(avatar).performClick()
            waitFor { user { avatarUrl } == avatar }
        }
    }

    // A11: the device settings tutorial switch brings the tutorial back at the next start.
    @Test
    fun tutorialSwitchBringsTheTutorialBack() {
        openAccount().use {
            compose.onNodeWithContentDescription("device_setting").performClick()
            // onNode fails if more than one node is toggleable, so the tutorial switch must be the
            // only one on this screen.
            compose.onNode(isToggleable()).performClick()
        }
        // The switch writes first_open back to true in the prefs that launchMain set to false.
        assertTrue(prefs.getBoolean("first_open", false))
        // Launched directly, not through launchMain, so first_open stays true.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // With the tutorial showing, the Map tab is not there.
            tab("Map").assertDoesNotExist()
        }
    }
}
