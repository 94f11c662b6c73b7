/*
 * Wraps one of fourteen deferred actions as a Runnable, so each can be posted or scheduled
 * wherever a Runnable is accepted. The selector fixed at construction picks the action when run is
 * called. Each branch casts the single stored target to the type it needs and passes it to a
 * static library method. Case 8 differs and calls an instance method on the target directly.
 */
package app.relay;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.solana.mobilewalletadapter.clientlib.scenario.LocalAssociationScenario;

/** Selector-keyed Runnable that forwards to one of several callbacks. */
public final class RunnableDispatcher implements Runnable {
  /**
   * Values 0 to 12 match explicit cases, and any other value runs the content-capture branch.
   */
  public final int selector;
  /**
   * Its type must match the selector's branch, and a mismatch shows up as ClassCastException only
   * when run executes.
   */
  public final Object target;

  public RunnableDispatcher(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (selector) {
      case 0 -> ComponentActivity.c((ComponentActivity) target);
      case 1 -> ComponentDialog.a((ComponentDialog) target);
      case 2 -> FullyDrawnReporter.a((FullyDrawnReporter) target);
      case 3 -> AnimationHandler.a((AnimationHandler) target);
      case 4 -> MaterialButton.a((MaterialButton) target);
      case 5 -> ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
      case 6 -> CarouselLayoutManager.a((CarouselLayoutManager) target);
      case 7 -> LocalAssociationScenario.a((LocalAssociationScenario) target);
      // This branch calls the target's own method instead of a static helper, and it starts
      // back-callback listening with overlay priority.
      case 8 -> ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
      case 9 -> SearchBar.a((SearchBar) target);
      case 10 -> RippleHostView.a((RippleHostView) target);
      case 11 -> TextInputServiceAndroid.a((TextInputServiceAndroid) target);
      case 12 -> TextInputLayout.a((TextInputLayout) target);
      default -> AndroidContentCaptureManager.a((AndroidContentCaptureManager) target);
    }
  }
}
