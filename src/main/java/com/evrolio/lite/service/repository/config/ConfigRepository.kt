/*
 * App config as a nullable StateFlow, with a suspending baseConfig beside it.
 */
package com.evrolio.lite.service.repository.config

import kotlinx.coroutines.flow.StateFlow

interface ConfigRepository {
    val appConfigInfo: StateFlow<AppConfigInfo?>
    suspend fun baseConfig()

    companion object Factory
}
