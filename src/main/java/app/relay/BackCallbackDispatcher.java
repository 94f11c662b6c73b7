/*
 * Turns a platform back-invoked callback into one of two back actions. The selector fixed at
 * construction decides on each call whether the target runs as a Function0 through the
 * back-pressed dispatcher or goes to a Material back handler.
 */
package app.relay;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

/** Selector-keyed Java bridge over predictive-back callbacks. */
public final class BackCallbackDispatcher implements OnBackInvokedCallback {
  public final int selector;
  public final Object target;

  public BackCallbackDispatcher(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onBackInvoked() {
    switch (selector) {
      case 0 -> OnBackPressedDispatcher.Api33Impl.a((Function0) target);
      // Any selector other than 0 lands here, so the target must then be a MaterialBackHandler.
      default -> ((MaterialBackHandler) target).handleBackInvoked();
    }
  }
}
