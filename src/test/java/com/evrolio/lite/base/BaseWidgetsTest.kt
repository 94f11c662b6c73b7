package com.evrolio.lite.base

import android.Manifest
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.base.ui.EvroLioLiteButton
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.base.widgets.MultiplePermissionsRequest
import com.evrolio.lite.modules.account.dialog.TopUpDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.start.LocationPermission

/** The shared widgets' rules that the screens rest on: button debounce, disabled bar icons, the permission callback, the top-up amount. */
@RunWith(AndroidJUnit4::class)
class BaseWidgetsTest {
    @get:Rule(order = 0)
    val permission = LocationPermission()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    // A second tap within the debounce time is dropped, also when the first one's action redrew the button.
    @Test
    fun buttonDropsAQuickSecondTapAfterItsRecomposition() {
        var actions = 0
        compose.setContent {
            var taps by remember { mutableIntStateOf(0) }
            EvroLioLiteButton(value = "Tapped $taps") { taps++; actions++ }
        }
        compose.onNodeWithText("Tapped 0").performClick()
        compose.onNodeWithText("Tapped 1").performClick()
        assertEquals(1, actions)
    }

    // A disabled icon in the navigation bar takes no tap.
    @Test
    fun disabledBarIconDoesNothing() {
        var actions = 0
        compose.setContent {
            NavigationBar(actionButtons = listOf(NavigationBarButton.Icon(Icons.Default.Close, "close", "close", false) { actions++ }))
        }
        compose.onNodeWithTag("close").performClick()
        assertEquals(0, actions)
    }

    // With the permissions already granted, the callback runs once, not on each recomposition.
    @Test
    fun grantedPermissionsCallbackRunsOnce() {
        var granted = 0
        var redraws by mutableIntStateOf(0)
        compose.setContent {
            Text("$redraws")
            MultiplePermissionsRequest(
                permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                onPermissionsDenied = {},
                onPermissionsGranted = { granted++ },
            )
        }
        repeat(2) { redraws++; compose.waitForIdle() }
        assertEquals(1, granted)
    }

    // Top up: OK does nothing for an amount that is no whole number, and takes a whole one.
    @Test
    fun topUpTakesOnlyAWholeAmount() {
        var confirmed: Long? = null
        compose.setContent { TopUpDialog(onClose = {}, onConfirm = { confirmed = it }) }
        for (amount in listOf("1.5", "-", "99999999999999999999")) {
            compose.onNode(hasSetTextAction()).performTextReplacement(amount)
            compose.onNodeWithText("OK").performClick()
            assertEquals(null, confirmed)
        }
        compose.onNode(hasSetTextAction()).performTextReplacement("3")
        compose.onNodeWithText("OK").performClick()
        assertEquals(3L, confirmed)
    }
}
