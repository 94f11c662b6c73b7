/*
 * Each suspend cache call writes a value that the matching Flow then emits. appConfigInfo and
 * userInfo are nullable, so collectors handle null there, while the token and wallet address flows
 * carry non-null strings.
 */
package com.evrolio.lite.datastore

import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.Flow

interface EvroLioLiteStoreRepository {
    suspend fun cacheSolanaAccountInfo(accountLabel: String, token: String)
    suspend fun clearSolanaAccountInfo()
    val solanaAuthToken: Flow<String>
    suspend fun cacheSolanaAccount(walletAddress: String)

    val solanaWalletAddress: Flow<String>
    suspend fun cacheAppConfigInfo(appConfigInfo: AppConfigInfo)
    val appConfigInfo: Flow<AppConfigInfo?>
    suspend fun cacheUserInfo(userInfo: UserInfoMode)
    val userInfo: Flow<UserInfoMode?>

    companion object Factory
}
