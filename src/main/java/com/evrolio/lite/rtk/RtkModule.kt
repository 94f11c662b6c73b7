package com.evrolio.lite.rtk

import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepositoryImpl
import org.koin.dsl.module

val rtkModule = module {
    // Both are Koin singletons, so this repository shares the one GGAAnalyzeRepository instance.
    single<RtkProcessorRepository> {
        RtkProcessorRepositoryImpl(
            get<NtripRepository>(),
            get<GGAAnalyzeRepository>(),
        )
    }

    single<GGAAnalyzeRepository> {
        GGAAnalyzeRepositoryImpl()
    }
}
