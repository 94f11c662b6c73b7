/*
 * Koin module that provides one app-wide EvroLioLiteRepository, built from the Android context.
 */
package com.evrolio.lite.base

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val evroLioLiteModule = module {
    single<EvroLioLiteRepository> { EvroLioLiteRepositoryImpl(androidContext()) }
}
