package com.evrolio.lite.modules.account.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.user.UserBasicInfoMode
import com.evrolio.lite.service.repository.user.UserInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shared by the edit profile and avatar screens. setupSuccess is the repository's flag: true while
 * a save runs.
 */
class EditInfoViewModel(
    val userRepository: UserRepository,
    val configRepository: ConfigRepository,
) : ViewModel() {
    val userInfo: StateFlow<UserInfoMode> = userRepository.userInfoMode
    val setupSuccess: StateFlow<Boolean> = userRepository.setupSuccess
    val appConfigInfo: Flow<AppConfigInfo?> = configRepository.appConfigInfo

    fun setSetupSuccess() {
        userRepository.setSetupSuccess()
    }

    /**
     * Type 1 is the profile edit, the one that reports "Setting Success".
     */
    fun setUserInfo(userBasicInfo: UserBasicInfoMode) {
        viewModelScope.launch {
            userRepository.seUserInfo(userBasicInfo, 1)
        }
    }
}
