/*
 * Supplies a saved-state Bundle on request by forwarding saveState to one of four producers picked
 * by the selector given at construction. Each branch casts the stored target and returns that
 * producer's Bundle as is.
 */
package app.relay;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

/** Selector-keyed Java bridge over saved-state producers. */
public final class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
  public final int selector;
  public final Object target;

  public SavedStateDispatcher(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Bundle saveState() {
    // Selectors 0 to 2 are explicit, and any other value treats the target as a
    // SavedStateHandleImpl.
    switch (selector) {
      case 0 -> { return ComponentActivity.f((ComponentActivity) target); }
      case 1 -> { return NavHostFragment.c((NavHostController) target); }
      case 2 -> { return NavHostFragment.b((NavHostFragment) target); }
      default -> { return SavedStateHandleImpl.a((SavedStateHandleImpl) target); }
    }
  }
}
