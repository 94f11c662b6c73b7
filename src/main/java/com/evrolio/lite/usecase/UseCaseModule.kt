/*
 * Koin singletons for GiftPackUseCase and SubsidiaryUseCase, the latter built with the application
 * context.
 */
package com.evrolio.lite.usecase

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val useCaseModule = module {
    single<GiftPackUseCase> {
        GiftPackUseCaseImpl(get(), get(), get(), get(), get(), get())
    }

    single<SubsidiaryUseCase> {
        SubsidiaryUseCaseImpl(androidContext())
    }
}
