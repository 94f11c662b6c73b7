package com.evrolio.lite.ntrip

import kotlinx.coroutines.flow.Flow

interface ConnectivityManagerRepository {
    /**
     * True while the phone has a usable network.
     */
    val networkStatus: Flow<Boolean>

    fun registerNetworkMonitor()

    fun unregisterNetworkMonitor()
}
