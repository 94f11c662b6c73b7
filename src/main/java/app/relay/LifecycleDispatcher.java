/*
 * Routes lifecycle events to one of six handlers chosen by a selector fixed at construction. Each
 * branch casts the two stored objects to the types it expects and passes them, with the event
 * source and event, to a static library method. The caller must pair the selector with objects of
 * matching types, because a mismatch fails with ClassCastException only when an event arrives, not
 * at construction.
 */
package app.relay;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.List;

import kotlinx.coroutines.Job;

/** Selector-keyed Java bridge over lifecycle callbacks. */
public final class LifecycleDispatcher implements LifecycleEventObserver {
  /**
   * Values 0 to 4 pick an explicit case, and every other value, including negatives, takes the
   * default branch.
   */
  public final int selector;
  public final Object first;
  public final Object second;

  public LifecycleDispatcher(Object first, Object second, int selector) {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (selector) {
      case 0 -> ComponentActivity.a(
          (OnBackPressedDispatcher) first, (ComponentActivity) second, source, event);
      case 1 -> MenuHostHelper.b((MenuHostHelper) first, (MenuProvider) second, source, event);
      case 2 -> LifecycleController.a((LifecycleController) first, (Job) second, source, event);
      case 3 -> FragmentNavigator.g(
          (FragmentNavigator) first, (NavBackStackEntry) second, source, event);
      // Cases 4 and 5 both read first as a Lifecycle.Event. They differ only in whether second is
      // a single permission state or a List of them.
      case 4 -> PermissionsUtilKt.a(
          (Lifecycle.Event) first, (MutablePermissionState) second, source, event);
      default -> PermissionsUtilKt.c((Lifecycle.Event) first, (List) second, source, event);
    }
  }
}
