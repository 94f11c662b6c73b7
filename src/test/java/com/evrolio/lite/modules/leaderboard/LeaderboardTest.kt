/*
 * Checks that the leaderboard tab lists backend users with masked wallets and also shows the
 * signed-in user's own ranking pill.
 */
package com.evrolio.lite.modules.leaderboard

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.modules.AppUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendState

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaderboardTest : AppUiTest() {
    // L1: ranked rows with masked wallets, and the user's own pill (row and pill both show the name).
    @Test
    fun rankedRowsAndOwnRankingPill() {
        user { userName = "Me"; claimCount = 1 }
        synchronized(backend.state) {
            // A second user is written while holding the state's lock. Its 16-character wallet
            // should come back masked as its first four and last four characters, AbCd...MnOp.
            backend.state.users["other"] = BackendState.User("other", 0).apply {
                userName = "Alice"; walletAddress = "AbCdEfGhIjKlMnOp"; claimCount = 9
            }
        }
        launchMain().use {
            tab("Leaderboard").performClick()
            waitForText("Alice")
            compose.onNodeWithText("AbCd...MnOp").assertExists()
            // The own name appears twice, once in its row and once in the pill, so the wait ends
            // only when both are drawn.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Me").fetchSemanticsNodes().size == 2 }
        }
    }
}
