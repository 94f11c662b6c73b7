package com.evrolio.lite.service.repository.auth;

import com.evrolio.lite.service.common.base.Response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Suspend-style methods return Object and deliver results through the Continuation; Unit ones
 * report only completion.
 */
public interface AuthRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  StateFlow<Boolean> getLoadingAuthDiscord();

  Object getAirdropToken(Continuation<? super Unit> continuation);

  void setLoadingAuthDiscordStatus(boolean loading);

  Object getDiscordUserInfo(String token, Continuation<? super Unit> continuation);

  Object getTwitterAccessToken(String oauthToken, String oauthVerifier, Continuation<? super Response<TwitterAccessTokenResponse>> continuation);

  Object getTwitterCurrentUser(String accessToken, Continuation<? super Response<TwitterUserResponse>> continuation);

  Object postTwitterFollow(String userId, String targetUserId, Continuation<? super Response<AuthUserInfo>> continuation);

  /**
   * Holds no members; its single private instance only backs FACTORY.
   */
  public static final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
