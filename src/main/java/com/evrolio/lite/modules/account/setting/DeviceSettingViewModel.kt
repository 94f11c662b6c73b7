/*
 * Passes the GEODNET connection status and the device location through from their sources, and
 * keeps the stored first-open flag mirrored in a state flow for the settings switch.
 */
package com.evrolio.lite.modules.account.setting

import androidx.lifecycle.ViewModel
import com.evrolio.lite.datastore.SharePreferenceRepostory
import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.ntrip.mode.ConnectStatusModel
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.rtk.mode.LocationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeviceSettingViewModel(
    val ntripRepository: NtripRepository,
    val locationPointUseCase: LocationPointUseCase,
    val sharePreferenceRepostory: SharePreferenceRepostory,
) : ViewModel() {
    val geodNetConnectStatus: StateFlow<ConnectStatusModel> = ntripRepository.geodNetConnectStatus
    val deviceLocationPoint: StateFlow<LocationInfo?> = locationPointUseCase.deviceLocationInfo

    /**
     * Seeded once from storage when the view model is built; after that, it follows only writes
     * made through firstOpen.
     */
    private val _firstOpenState = MutableStateFlow(sharePreferenceRepostory.firstOpen)
    val firstOpenState: StateFlow<Boolean> = _firstOpenState.asStateFlow()

    /**
     * The stored first-open flag: true shows the tutorial again at the next start. Setting it also
     * moves the switch.
     */
    var firstOpen: Boolean
        get() = sharePreferenceRepostory.firstOpen
        set(value) {
            // Storage is written before the flow, so a collector reacting to the new value reads
            // that same value back from the getter.
            sharePreferenceRepostory.firstOpen = value
            _firstOpenState.value = value
        }
}
