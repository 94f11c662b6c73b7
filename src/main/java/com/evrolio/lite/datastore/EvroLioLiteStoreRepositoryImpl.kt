/*
 * Keeps app configuration, user info and a Solana wallet account in a Preferences DataStore and
 * exposes each as a Flow. Structured models are stored as JSON strings via kotlinx.serialization
 * and decoded again on every emission, while wallet strings are stored as they are. Each write
 * runs in one DataStore edit transaction, and the flows then emit the updated values.
 */
package com.evrolio.lite.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.evrolio.lite.service.repository.config.AppConfigInfo
import com.evrolio.lite.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

internal class EvroLioLiteStoreRepositoryImpl(private val context: Context) : EvroLioLiteStoreRepository {
    private val json = Json {
        // Lets stored JSON that carries fields the current model lacks still decode instead of
        // throwing.
        ignoreUnknownKeys = true
    }

    /**
     * Emits null until a config is cached; a stored string that fails to decode throws inside the
     * flow.
     */
    override val appConfigInfo: Flow<AppConfigInfo?> = context.evroLioLiteStore.safeData()
        .map { store ->
            store[APP_CONFIG_INFO]?.let { evroLioLiteAppConfigInfoStr ->
                json.decodeFromString(
                    deserializer = AppConfigInfo.serializer(),
                    string = evroLioLiteAppConfigInfoStr
                )
            }
        }

    override val userInfo: Flow<UserInfoMode?> = context.evroLioLiteStore.safeData()
        .map { store ->
            store[USER_INFO]?.let { userInfoModeStr ->
                json.decodeFromString(
                    deserializer = UserInfoMode.serializer(),
                    string = userInfoModeStr
                )
            }
        }

    /**
     * A missing key maps to an empty string, so collectors can't tell an absent address from an
     * empty one.
     */
    override val solanaWalletAddress: Flow<String> = context.evroLioLiteStore.safeData()
        .map { store -> store[SOLANA_WALLET_ADDRESS].orEmpty() }

    override val solanaAuthToken: Flow<String> = context.evroLioLiteStore.safeData()
        .map { store -> store[SOLANA_AUTH_TOKEN_KEY].orEmpty() }

    override suspend fun cacheAppConfigInfo(appConfigInfo: AppConfigInfo) {
        context.evroLioLiteStore.edit { store ->
            store[APP_CONFIG_INFO] = json.encodeToString(
                serializer = AppConfigInfo.serializer(),
                value = appConfigInfo
            )
        }
    }

    override suspend fun cacheSolanaAccount(walletAddress: String) {
        context.evroLioLiteStore.edit { store ->
            store[SOLANA_WALLET_ADDRESS] = walletAddress
        }
    }

    /**
     * Label and token are written in one transaction so they change together; no flow in this
     * class reads the label back.
     */
    override suspend fun cacheSolanaAccountInfo(accountLabel: String, token: String) {
        context.evroLioLiteStore.edit { store ->
            store[SOLANA_ACCOUNT_LABEL] = accountLabel
            store[SOLANA_AUTH_TOKEN_KEY] = token
        }
    }

    override suspend fun cacheUserInfo(userInfo: UserInfoMode) {
        context.evroLioLiteStore.edit { store ->
            store[USER_INFO] = json.encodeToString(
                serializer = UserInfoMode.serializer(),
                value = userInfo
            )
        }
    }

    /**
     * Clears all three account keys at once, after which both wallet flows emit empty strings;
     * config and user info stay cached.
     */
    override suspend fun clearSolanaAccountInfo() {
        context.evroLioLiteStore.edit { store ->
            store.remove(SOLANA_WALLET_ADDRESS)
            store.remove(SOLANA_ACCOUNT_LABEL)
            store.remove(SOLANA_AUTH_TOKEN_KEY)
        }
    }
}
