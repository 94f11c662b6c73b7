package com.evrolio.lite.datastore;

import com.evrolio.lite.service.repository.config.AppConfigInfo;
import com.evrolio.lite.service.repository.user.UserInfoMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EvroLioLiteStoreRepository {
    Factory FACTORY = Factory.INSTANCE;

    /**
     * Methods taking a Continuation are Kotlin suspend functions. They return either the result or
     * a suspension marker, so they can only be called from a coroutine.
     */
    Object cacheSolanaAccountInfo(String purePubKey, String authToken, Continuation<? super Unit> $completion);

    Object clearSolanaAccountInfo(Continuation<? super Unit> $completion);

    Flow<String> getSolanaAuthToken();

    Object cacheSolanaAccount(String purePubKey, Continuation<? super Unit> $completion);

    /**
     * Reads come back as Flows, so collectors see later cached values without having to call
     * again.
     */
    Flow<String> getSolanaWalletAddress();

    Object cacheAppConfigInfo(AppConfigInfo appConfigInfo, Continuation<? super Unit> $completion);

    Flow<AppConfigInfo> getAppConfigInfo();

    Object cacheUserInfo(UserInfoMode userInfo, Continuation<? super Unit> $completion);

    Flow<UserInfoMode> getUserInfo();

    final class Factory {
        static final com.evrolio.lite.datastore.EvroLioLiteStoreRepository.Factory INSTANCE = new com.evrolio.lite.datastore.EvroLioLiteStoreRepository.Factory();

        private Factory() {
        }

    }
}
