/*
 * Runs the main screen's startup work and keeps the NTRIP correction stream in step with network
 * connectivity. init requests a location point, starts config, user and campaign fetches, and then
 * starts watching network status. When the network is reported up and NTRIP is not CONNECTED,
 * connectNtrip opens the stream and forwards each received chunk to the RTK processor. When the
 * network is reported down, the stream is disconnected. onCleared releases the RTK processor and
 * unregisters the network monitor, and the first-open flag is kept both in a StateFlow and in
 * preferences.
 */
package com.evrolio.lite.modules.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarModel
import com.evrolio.lite.datastore.SharePreferenceRepostory
import com.evrolio.lite.ntrip.ConnectivityManagerRepository
import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.ntrip.mode.ConnectStatus
import com.evrolio.lite.ntrip.mode.ConnectStatusModel
import com.evrolio.lite.rtk.RtkProcessorRepository
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.user.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    evroLioLiteRepository: EvroLioLiteRepository,
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val campaignRepository: CampaignRepository,
    private val ntripRepository: NtripRepository,
    private val rtkProcessorRepository: RtkProcessorRepository,
    private val locationPointUseCase: LocationPointUseCase,
    private val connectivityRepository: ConnectivityManagerRepository,
    private val sharePreferenceRepostory: SharePreferenceRepostory,
) : ViewModel() {

    /**
     * Seeded once from the stored preference at construction; after that only setFirstOpen changes
     * it, and it writes both copies.
     */
    private val _isFirstOpen: MutableStateFlow<Boolean> = MutableStateFlow(sharePreferenceRepostory.firstOpen)
    val isFirstOpen: StateFlow<Boolean> = _isFirstOpen.asStateFlow()

    val snackBarModel: StateFlow<SnackBarModel> = evroLioLiteRepository.snackbar

    /**
     * Only its current value is read, so a true network event can skip reconnecting when the
     * stream is already CONNECTED.
     */
    private val ntripConnectStatus: StateFlow<ConnectStatusModel> = ntripRepository.geodNetConnectStatus

    private fun askGoogleLocationPoint() = locationPointUseCase.askGoogleLocationPoint()
    private fun getAppConfig() {
        viewModelScope.launch {
            configRepository.baseConfig()
        }
    }

    private fun getCampaignList() {
        viewModelScope.launch {
            campaignRepository.getCampaignList()
        }
    }

    private fun getUserInfo() {
        viewModelScope.launch {
            userRepository.geUserInfo()
        }
    }

    /**
     * The monitor is registered before networkStatus is collected, and the collect keeps this
     * coroutine running inside viewModelScope.
     */
    private fun observeNetworkChange(){
        viewModelScope.launch {
            connectivityRepository.apply {
                registerNetworkMonitor()
                networkStatus.collect{
                    if (it) {
                        // Repeated true values while already CONNECTED do not open a second
                        // connection.
                        if (ntripConnectStatus.value.connectStatus != ConnectStatus.CONNECTED) {
                            connectNtrip()
                        }
                    } else {
                        ntripRepository.disconnectNtrip()
                    }
                }
            }
        }
    }

    fun connectNtrip() {
        // Runs on Dispatchers.IO, and each chunk from the callback goes straight to
        // rtkProcessorRepository.sendRtcmData.
        viewModelScope.launch(Dispatchers.IO){
            ntripRepository.connectToNtrip {
                rtkProcessorRepository.sendRtcmData(it)
            }
        }
    }

    /**
     * The fetch helpers and the network observer each launch their own coroutine, so they run
     * concurrently and this outer launch does not wait for them to finish.
     */
    fun init() {
        viewModelScope.launch {
            askGoogleLocationPoint()
            getAppConfig()
            getUserInfo()
            getCampaignList()
            observeNetworkChange()
        }
    }

    /**
     * Cancelling viewModelScope stops the collector, but the RTK processor and the network monitor
     * are held outside that scope, so they are released here.
     */
    override fun onCleared() {
        super.onCleared()
        rtkProcessorRepository.release()
        connectivityRepository.unregisterNetworkMonitor()
    }

    /**
     * The flow is updated so current observers react at once, and false is persisted so later
     * constructions start with false.
     */
    fun setFirstOpen(){
        _isFirstOpen.value = false
        sharePreferenceRepostory.firstOpen = false
    }
}
