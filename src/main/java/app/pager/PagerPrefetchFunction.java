/*
 * Wraps one of two single-argument calls on a stored PagerState. Kind 0 passes the argument as a
 * Float, and any other kind passes it as a NestedPrefetchScope.
 */
package app.pager;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerPrefetchFunction implements Function1 {

  public final PagerState state;
  public final int kind;

  public PagerPrefetchFunction(PagerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      // Placing default first does not change matching in Java; kind 0 still reaches its own case
      // below.
      default: return PagerState.d(state, (NestedPrefetchScope) arg);
      case 0: return PagerState.c(state, (Float) arg);
    }
  }

}
