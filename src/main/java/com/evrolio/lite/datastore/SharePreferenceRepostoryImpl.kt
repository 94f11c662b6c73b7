/*
 * Persists a first-open flag and a Solana account's public key, label and auth token in a private
 * SharedPreferences file. The three account values are written together in one edit and cleared
 * together in another. Of these, only the auth token is read back here.
 */
package com.evrolio.lite.datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solana.publickey.SolanaPublicKey

class SharePreferenceRepostoryImpl(val context: Context) : SharePreferenceRepostory {
    companion object {
        // Prefs info
        const val PREFS_FILE = "geo-pulse-lite"
        const val SOLANA_PUBKEY_KEY = "stored_solana_pubkey"
        const val SOLANA_ACCOUNT_LABEL = "stored_solana_account_label"
        const val SOLANA_AUTH_TOKEN_KEY = "stored_solana_auth_token"
        const val FIRST_OPEN_KEY = "first_open"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFS_FILE,
        Context.MODE_PRIVATE,
    )

    // Read once at construction; writes go to the preferences and to this value.
    override var firstOpen: Boolean = sharedPreferences.getBoolean(FIRST_OPEN_KEY, true)
        set(value) {
            // The field is set before the edit, so this object reports the new value even before
            // the asynchronous apply reaches disk.
            field = value
            sharedPreferences.edit {
                putBoolean(FIRST_OPEN_KEY, value)
            }
        }

    override fun setSolanaAccountInfo(pubKey: SolanaPublicKey, accountLabel: String, token: String) {
        sharedPreferences.edit {
            // The key is stored as base58 text because SharedPreferences holds only primitives and
            // strings.
            putString(SOLANA_PUBKEY_KEY, pubKey.base58())
            putString(SOLANA_ACCOUNT_LABEL, accountLabel)
            putString(SOLANA_AUTH_TOKEN_KEY, token)
        }
    }

    /**
     * Yields an empty string when no token was ever saved, and also after clearing.
     */
    override fun getSolanaAuthToken(): String? = sharedPreferences.getString(SOLANA_AUTH_TOKEN_KEY, "")

    override fun clearSolanaAccountInfo() {
        sharedPreferences.edit {
            // Clearing writes empty strings instead of removing the keys, so a read after clearing
            // matches the never-saved default.
            putString(SOLANA_PUBKEY_KEY, "")
            putString(SOLANA_ACCOUNT_LABEL, "")
            putString(SOLANA_AUTH_TOKEN_KEY, "")
        }
    }

}
