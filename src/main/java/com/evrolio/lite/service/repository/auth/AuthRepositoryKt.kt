/*
 * Adds a build function on AuthRepository.Factory that passes both network sources and the app
 * repository, in order, to a new AuthRepositoryImpl and returns it as an AuthRepository.
 */
package com.evrolio.lite.service.repository.auth

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.service.repository.user.UserNetworkSource

fun AuthRepository.Factory.build(
    authNetworkSource: AuthNetworkSource,
    userNetworkSource: UserNetworkSource,
    evroLioLiteRepository: EvroLioLiteRepository
): AuthRepository {
    return AuthRepositoryImpl(
        authNetworkSource,
        userNetworkSource,
        evroLioLiteRepository
    )
}
