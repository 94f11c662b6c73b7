/*
 * Wraps one of two calls on a stored PagerState as a no-argument Function0; kind 0 picks the first
 * and any other value picks the second.
 */
package app.pager;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerPageThunk implements Function0 {

  public final PagerState state;
  public final int kind;
  public PagerPageThunk(PagerState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return PagerState.a(state);
      default: return PagerState.b(state);
    }
  }
}
