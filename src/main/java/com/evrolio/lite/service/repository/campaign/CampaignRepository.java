package com.evrolio.lite.service.repository.campaign;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface CampaignRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  StateFlow<List<CampaignInfo>> getCampaignInfoList();

  /**
   * Completes with Unit only; this interface exposes campaign data solely through
   * getCampaignInfoList().
   */
  Object getCampaignList(Continuation<? super Unit> continuation);

  public static final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
