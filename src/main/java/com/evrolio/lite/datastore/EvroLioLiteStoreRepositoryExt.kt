/*
 * Declares the app's preferences DataStore and its string keys, and supplies the factory that
 * builds the repository implementation from a context.
 */
package com.evrolio.lite.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate yields a single store instance per process for this file name.
 */
val Context.evroLioLiteStore: DataStore<Preferences> by preferencesDataStore(
    name = "EvroLioLitePersistence"
)
val APP_CONFIG_INFO = stringPreferencesKey("app_config_info")
val USER_INFO = stringPreferencesKey("user_info")
val SOLANA_WALLET_ADDRESS = stringPreferencesKey("stored_solana_wallet_address")
/**
 * This key and the next share their names with constants in SharePreferenceRepostoryImpl, but they
 * address a separate DataStore file, not those SharedPreferences.
 */
val SOLANA_ACCOUNT_LABEL = stringPreferencesKey("stored_solana_account_label")
val SOLANA_AUTH_TOKEN_KEY = stringPreferencesKey("stored_solana_auth_token")

fun EvroLioLiteStoreRepository.Factory.build(context: Context): EvroLioLiteStoreRepository =
    EvroLioLiteStoreRepositoryImpl(context)
