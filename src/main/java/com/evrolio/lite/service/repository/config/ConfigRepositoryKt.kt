/*
 * Extension on ConfigRepository.Factory that builds a ConfigRepositoryImpl from the given network
 * source and data store repository.
 */
@file:JvmName("ConfigRepositoryKt")

package com.evrolio.lite.service.repository.config

import com.evrolio.lite.datastore.EvroLioLiteStoreRepository

fun ConfigRepository.Factory.build(
    configNetworkSource: ConfigNetworkSource,
    dataStoreRepository: EvroLioLiteStoreRepository
): ConfigRepository {
    return ConfigRepositoryImpl(configNetworkSource, dataStoreRepository)
}
