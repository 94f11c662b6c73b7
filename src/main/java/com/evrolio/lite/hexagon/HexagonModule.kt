/*
 * Koin singletons: H3UseCaseImpl gets H3Repository and ConfigRepository from the container.
 */
package com.evrolio.lite.hexagon

import org.koin.dsl.module

val h3Module = module {
    single<H3Repository> {
        H3RepositoryImpl()
    }

    single<H3UseCase> {
        H3UseCaseImpl(get(), get())
    }
}
