/*
 * Builds a UserRepository by passing its four dependencies to UserRepositoryImpl and returns it
 * typed as the interface.
 */
@file:JvmName("UserRepositoryKt")

package com.evrolio.lite.service.repository.user

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.auth.AuthRepository

fun UserRepository.Factory.build(
    userNetworkSource: UserNetworkSource,
    authRepository: AuthRepository,
    evroLioLiteRepository: EvroLioLiteRepository,
    evroLioLiteStoreRepository: EvroLioLiteStoreRepository,
): UserRepository {
    // Arguments go in positionally, so this order must match the constructor's parameter order.
    return UserRepositoryImpl(
        userNetworkSource,
        authRepository,
        evroLioLiteRepository,
        evroLioLiteStoreRepository
    )
}
