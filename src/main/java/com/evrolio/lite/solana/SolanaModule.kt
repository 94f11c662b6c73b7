/*
 * Koin singletons for both Solana use cases, their dependencies resolved by get().
 */
package com.evrolio.lite.solana

import org.koin.dsl.module

val solanaModule = module {
    single<SolanaBalanceUseCase> { SolanaBalanceUseCase.build(get()) }
    single<SolanaWalletUseCase> { SolanaWalletUseCaseImpl(get(), get(), get(), get()) }
}
