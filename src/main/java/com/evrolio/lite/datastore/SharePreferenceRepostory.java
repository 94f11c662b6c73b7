package com.evrolio.lite.datastore;

import com.solana.publickey.SolanaPublicKey;

public interface SharePreferenceRepostory {
    Factory FACTORY = Factory.INSTANCE;

    /**
     * These calls are synchronous and return values directly, unlike the suspend and Flow methods
     * of EvroLioLiteStoreRepository.
     */
    void setSolanaAccountInfo(SolanaPublicKey publicKey, String userLabel, String solanaUri);

    void clearSolanaAccountInfo();

    String getSolanaAuthToken();

    void setFirstOpen(boolean firstOpen);

    boolean getFirstOpen();

    final class Factory {
        static final com.evrolio.lite.datastore.SharePreferenceRepostory.Factory INSTANCE = new com.evrolio.lite.datastore.SharePreferenceRepostory.Factory();

        private Factory() {
        }

    }
}
