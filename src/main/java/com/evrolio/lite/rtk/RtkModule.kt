package com.evrolio.lite.rtk

import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepository
import com.evrolio.lite.rtk.nmea.GGAAnalyzeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val rtkModule = module {
    single<RtkProcessorRepository> {
        createRtkProcessorRepository(this, it)
    }

    single<GGAAnalyzeRepository> {
        createGGAAnalyzeRepository(this, it)
    }
}

/**
 * Both are Koin singletons, so this repository shares the one GGAAnalyzeRepository instance; the
 * passed parameters are ignored.
 */
private fun createRtkProcessorRepository(scope: Scope, params: ParametersHolder): RtkProcessorRepository =
    RtkProcessorRepositoryImpl(
        scope.get<NtripRepository>(),
        scope.get<GGAAnalyzeRepository>(),
    )

private fun createGGAAnalyzeRepository(scope: Scope, params: ParametersHolder): GGAAnalyzeRepository =
    GGAAnalyzeRepositoryImpl()
