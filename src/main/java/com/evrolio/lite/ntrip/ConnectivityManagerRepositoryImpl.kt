/*
 * Publishes whether a default network exists as a StateFlow. Registration seeds the value from
 * activeNetwork, then a default-network callback sets it true on onAvailable and false on onLost.
 * The registered flag makes register and unregister idempotent, so repeated calls neither register
 * the callback twice nor unregister one that is not registered.
 */
package com.evrolio.lite.ntrip

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityManagerRepositoryImpl(context: Context) : ConnectivityManagerRepository {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Starts false, so collectors see no network until registerNetworkMonitor runs.
     */
    private val _networkStatus = MutableStateFlow(false)
    override val networkStatus: StateFlow<Boolean> = _networkStatus.asStateFlow()

    private var registered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            _networkStatus.value = true
        }

        override fun onLost(network: Network) {
            _networkStatus.value = false
        }
    }

    override fun registerNetworkMonitor() {
        if (registered) return
        registered = true
        // The callback reports changes only, so the state at registration is read once here.
        _networkStatus.value = connectivityManager.activeNetwork != null
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun unregisterNetworkMonitor() {
        if (!registered) return
        registered = false
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
