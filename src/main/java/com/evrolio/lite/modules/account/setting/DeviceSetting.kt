/*
 * Builds the device settings screen in Compose: a GeodNet connection row, the current location fix
 * with its colored signal dot, and a tutorial switch. DeviceSettingRoute reads connection status,
 * location and switch state from DeviceSettingViewModel as state flows and passes the values into
 * the stateless DeviceSetting. DeviceSetting lays these out and reports taps back through
 * callbacks. ConnectState draws the tappable connection row, and DeviceState picks the status icon
 * shown at its left.
 */
package com.evrolio.lite.modules.account.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evrolio.lite.R
import com.evrolio.lite.base.ui.EvroLioLiteColumn
import com.evrolio.lite.base.ui.navigation.top.NavigationBar
import com.evrolio.lite.base.ui.navigation.top.NavigationBarButton
import com.evrolio.lite.base.widgets.LoadingAnimation
import com.evrolio.lite.modules.map.widget.MapSignalPoint
import com.evrolio.lite.ntrip.mode.ConnectStatus
import com.evrolio.lite.ntrip.mode.ConnectStatusModel
import com.evrolio.lite.rtk.mode.LocationInfo
import com.evrolio.lite.rtk.mode.toRtkTypeColor
import org.koin.compose.viewmodel.koinViewModel

/**
 * Reusable tappable row: the caller's status slot comes first, then the title, whose weight(1f)
 * takes all spare width and so pushes the subtitle and arrow to the right edge. The click area
 * covers the whole row, including the status slot.
 */
@Composable
private fun ConnectState(
    title: String = "Bluetooth",
    subtitle: String = "Available",
    onClick: () -> Unit,
    status: @Composable (RowScope.() -> Unit)
) {
    Row(
        modifier = Modifier
            .padding(top = 18.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        status()

        Text(
            text = title, modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )

        Text(
            text = subtitle, modifier = Modifier.padding(start = 8.dp),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )

        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}

/**
 * Maps a connection status to a 20 dp indicator: a loading animation while CONNECTING, a check
 * mark when CONNECTED, and the unknown-status image for every other value.
 */
@Composable
fun DeviceState(connectStatus: ConnectStatus) {
    if (connectStatus == ConnectStatus.CONNECTING) {
        LoadingAnimation(20.dp, 2.dp)
    } else {
        Image(
            painter = if (connectStatus == ConnectStatus.CONNECTED) {
                painterResource(R.drawable.ic_check_mark)
            } else {
                painterResource(R.drawable.ic_status_unknown)
            }, contentDescription = null, modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Holds no state of its own: everything shown is passed in and every user action goes out through
 * a callback, so the caller owns connection, location and switch state.
 */
@Composable
fun DeviceSetting(
    geodNetConnectStatus: ConnectStatusModel,
    locationInfo: LocationInfo,
    firstOpenState: Boolean = false,
    popBackStack: () -> Unit,
    onClickConnectGeodNet: () -> Unit,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    EvroLioLiteColumn(
        modifier = Modifier.padding(start = 24.dp, top = 60.dp, end = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            Modifier, NavigationBarButton.leftArrow(popBackStack),
            stringResource(R.string.device_settings)
        )
        // Subtitle is the model's description text, while the left icon comes from the enum
        // status, so the two can be updated independently.
        ConnectState(
            title = stringResource(R.string.geodnet),
            subtitle = geodNetConnectStatus.description,
            onClick = {
                // Only offer to connect while not already connected
                if (geodNetConnectStatus.connectStatus != ConnectStatus.CONNECTED) {
                    onClickConnectGeodNet()
                }
            },
            status = { DeviceState(geodNetConnectStatus.connectStatus) })

        Spacer(Modifier.height(24.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Dot color comes from the location type through toRtkTypeColor, so the dot reflects
            // the kind of fix and not its position.
            MapSignalPoint(locationInfo.locationType.toRtkTypeColor())

            Text(
                text = locationInfo.locationAbbreviation, modifier = Modifier
                    .padding(start = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(Modifier.height(24.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "Toturial", modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // Controlled switch: checked always equals firstOpenState, so a tap only calls
            // onCheckedChange, and the thumb moves only after the caller passes in a new value.
            Switch(checked = firstOpenState, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * Connects the screen to navigation and the view model, with defaults for both, so it can be
 * called without arguments; onClickConnectGeodNet does nothing unless the caller supplies it.
 */
@Composable
fun DeviceSettingRoute(
    controller: NavHostController = rememberNavController(),
    model: DeviceSettingViewModel = koinViewModel(),
    onClickConnectGeodNet: () -> Unit = {}
) {
    // collectAsState recomposes the screen whenever the model emits a new connection status.
    val geodNetConnectStatus by model.geodNetConnectStatus.collectAsState()
    val deviceLocationPoint by model.deviceLocationPoint.collectAsState()
    val firstOpenState by model.firstOpenState.collectAsState()
    DisposableEffect(Unit) { model.firstOpen; onDispose { } }
    // A null location point falls back to a default LocationInfo(), so DeviceSetting always
    // receives a non-null value. The switch writes model.firstOpen, but what it shows comes from
    // the firstOpenState flow, so it only changes if the model publishes the new value there.
    DeviceSetting(
        geodNetConnectStatus = geodNetConnectStatus,
        locationInfo = deviceLocationPoint ?: LocationInfo(),
        firstOpenState = firstOpenState,
        popBackStack = { controller.popBackStack() },
        onClickConnectGeodNet = onClickConnectGeodNet,
        onCheckedChange = { isOpen -> model.firstOpen = isOpen })
}
