/*
 * Adds a factory extension that builds the default balance use case from a store repository.
 */
@file:JvmName("SolanaBalanceUseCaseKt")

package com.evrolio.lite.solana

import com.evrolio.lite.datastore.EvroLioLiteStoreRepository

fun SolanaBalanceUseCase.Factory.build(storeRepository: EvroLioLiteStoreRepository): SolanaBalanceUseCase = SolanaBalanceUseCaseImpl(storeRepository)
