/*
 * Gives the withdraw screen the stored app config, the user's info and the repository's loading
 * flag. It starts withdrawals in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package com.evrolio.lite.modules.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WithdrawViewModel(
    val storeRepository: EvroLioLiteStoreRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Unlike AccountViewModel, nulls are passed through, so observers must handle a null config.
     */
    val appConfigInfo: Flow<AppConfigInfo?> = storeRepository.appConfigInfo
    val userInfoMode: StateFlow<UserInfoMode> = userRepository.userInfoMode
    val loading: StateFlow<Boolean> = userRepository.loading

    fun withdraw(symbols: List<String>) {
        viewModelScope.launch {
            userRepository.withdraw(symbols)
        }
    }

}
