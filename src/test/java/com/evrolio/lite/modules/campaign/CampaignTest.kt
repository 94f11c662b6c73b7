package com.evrolio.lite.modules.campaign

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.modules.AppUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CampaignTest : AppUiTest() {
    // C1: the server's campaigns as cards: name, description, packs left of the daily number.
    @Test
    fun campaignCardsComeFromTheServer() {
        launchMain().use {
            tab("Campaign").performClick()
            waitForText("GEOD Launch Hunt")
            compose.onNodeWithText("Walk the map, open gift packs and collect GEOD.").assertExists()
            compose.onNodeWithText("/200").assertExists()
        }
    }

    // C1: no campaign list (the server can't be reached) shows the empty state.
    @Test
    fun noCampaignShowsTheEmptyState() {
        System.setProperty("evrolio.backend.host", "http://127.0.0.1:1")
        launchMain().use {
            tab("Campaign").performClick()
            waitForText("No campaign")
        }
    }
}
