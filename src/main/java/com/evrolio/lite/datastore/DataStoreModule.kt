/*
 * Registers Koin singletons for both storage repositories, each built once from the Koin-provided
 * Android context.
 */
package com.evrolio.lite.datastore

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataStoreModule = module {
    single<SharePreferenceRepostory> { SharePreferenceRepostory.build(androidContext()) }
    single<EvroLioLiteStoreRepository> { EvroLioLiteStoreRepository.build(androidContext()) }
}
