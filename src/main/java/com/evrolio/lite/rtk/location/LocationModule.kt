/*
 * Registers the location layer in Koin as two singletons, each built from dependencies resolved
 * from the same container.
 */
package com.evrolio.lite.rtk.location

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationModule = module {
    single<PhoneLocationRepository> {
        PhoneLocationRepository.build(
            context = androidContext(),
            rtkProcessorRepository = get()
        )
    }

    single<LocationPointUseCase> {
        LocationPointUseCase.build(get(), get())
    }
}
