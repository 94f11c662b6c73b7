package com.evrolio.lite.datastore

import com.solana.publickey.SolanaPublicKey

interface SharePreferenceRepostory {
    /**
     * These calls are synchronous and return values directly, unlike the suspend and Flow methods
     * of EvroLioLiteStoreRepository.
     */
    fun setSolanaAccountInfo(pubKey: SolanaPublicKey, accountLabel: String, token: String)
    fun clearSolanaAccountInfo()
    fun getSolanaAuthToken(): String?
    var firstOpen: Boolean

    companion object Factory
}
