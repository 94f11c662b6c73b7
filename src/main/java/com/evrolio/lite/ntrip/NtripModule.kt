/*
 * Koin singletons: the NTRIP client built from the default NtripSetting, and the Android network
 * monitor.
 */
package com.evrolio.lite.ntrip

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val ntripModule = module {
    single<NtripRepository> {
        NtripRepositoryImpl(NtripSetting())
    }

    single<ConnectivityManagerRepository> {
        ConnectivityManagerRepositoryImpl(androidContext())
    }
}
