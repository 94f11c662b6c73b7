package com.evrolio.lite.solana;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface SolanaBalanceUseCase {
   Factory FACTORY = Factory.$$INSTANCE;

   /**
    * Completes with a Pair of a Long and a String; callers must unpack both parts.
    */
   Object getSolanaBalance(String address, Continuation<? super Pair<Long, String>> continuation);

   Object getTokenAtaAndBalance(String address, Continuation<? super TokenAtaBalance> continuation);

   public static final class Factory {
      static final Factory $$INSTANCE = new Factory();

      private Factory() {}
   }
}
