package com.evrolio.lite.service.repository.leaderboard;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface LeaderboardRepository {
  Factory FACTORY = Factory.$$INSTANCE;

  StateFlow<List<LeaderboardMode>> getLeaderboardList();

  StateFlow<LeaderboardMode> getUserRankingData();

  /**
   * Both loaders complete with Unit; data is visible only through the two StateFlow getters above.
   */
  Object getLeaderboard(Continuation<? super Unit> continuation);

  Object getUserRanking(Continuation<? super Unit> continuation);

  public static final class Factory {
    static final Factory $$INSTANCE = new Factory();

    private Factory() {}
  }
}
