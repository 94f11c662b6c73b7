/*
 * Loads the app configuration from the network source, publishes it through a state flow and keeps
 * a data-store copy as a fallback. A non-null network result is published and then cached. A null
 * result or a Failure instead publishes the first value the store's flow yields.
 */
package com.evrolio.lite.service.repository.config

import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.common.base.Response.Failure
import com.evrolio.lite.service.common.base.Response.Success
import com.evrolio.lite.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

class ConfigRepositoryImpl(
    val configNetworkSource: ConfigNetworkSource,
    val dataStoreRepository: EvroLioLiteStoreRepository
) : ConfigRepository {

    /**
     * Stays null until baseConfig first runs, and is null again if the store has nothing cached.
     */
    private val _appConfigInfo = MutableStateFlow<AppConfigInfo?>(null)

    override val appConfigInfo: StateFlow<AppConfigInfo?> = _appConfigInfo.asStateFlow()

    override suspend fun baseConfig() {
        when (val response = configNetworkSource.baseConfig()) {
            is Success -> {
                LogUtils.e("getSolanaBalance ------>${response.data} ")
                when (val data = response.data) {
                    null -> {
                        _appConfigInfo.value = dataStoreRepository.appConfigInfo.firstOrNull()
                    }

                    else -> {
                        // Publishing before caching lets collectors see the new config while the
                        // cache write is still suspended.
                        _appConfigInfo.value = data
                        dataStoreRepository.cacheAppConfigInfo(data)
                    }
                }
            }

            is Failure -> {
                LogUtils.e("getSolanaBalance ------>$response ")
                // On failure only the cached config is published; the final log is skipped
                _appConfigInfo.value = dataStoreRepository.appConfigInfo.firstOrNull()
                return
            }
        }

        // Reads the store a second time, only for logging.
        LogUtils.e(
            "getSolanaBalance ------>${
                dataStoreRepository.appConfigInfo.firstOrNull()
            } "
        )
    }
}
