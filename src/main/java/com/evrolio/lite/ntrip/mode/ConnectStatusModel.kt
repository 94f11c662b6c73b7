package com.evrolio.lite.ntrip.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The NTRIP connection state shown on the Device settings GEODNET row, with a readable description.
 */
@Keep
@Serializable
data class ConnectStatusModel(
    val connectStatus: ConnectStatus = ConnectStatus.DISCONNECTED,
    val description: String = "Disconnected"
)
