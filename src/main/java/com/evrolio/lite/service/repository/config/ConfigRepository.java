package com.evrolio.lite.service.repository.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ConfigRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  /**
   * A Flow rather than a StateFlow, so there is no current value to read synchronously.
   */
  Flow<AppConfigInfo> getAppConfigInfo();

  Object baseConfig(Continuation<? super Unit> continuation);

  public static final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
