package com.evrolio.lite.ntrip

import com.evrolio.lite.ntrip.mode.ConnectStatusModel
import kotlinx.coroutines.flow.StateFlow

interface NtripRepository {
    val geodNetConnectStatus: StateFlow<ConnectStatusModel>

    /**
     * Suspends while the connection lasts; every RTCM chunk read from the caster goes to onData.
     */
    suspend fun connectToNtrip(onData: (ByteArray) -> Unit)

    suspend fun disconnectNtrip()

    /**
     * Sends the rover position upstream, as nearest-base and VRS mountpoints need it.
     */
    fun sendGGA(gga: String)
}
