/*
 * Groups thin static wrappers that call newer Android text, bundle, input and back-navigation
 * APIs, so callers reach them through one class. Each method makes a single platform call with its
 * arguments passed through and keeps no state.
 */
package app.relay;

import android.app.PendingIntent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Static helpers around Android text layout, input and back-callback APIs. */
public abstract class TextLayoutCompat {
  public static BoringLayout.Metrics measureBoring(
      CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
    // The true argument enables fallback line spacing. Passing null instead of a reusable Metrics
    // lets isBoring allocate one, and the result is null when the text cannot be laid out as one
    // boring line.
    return BoringLayout.isBoring(text, paint, direction, true, null);
  }

  public static void applyLineBreakConfig(
      StaticLayout.Builder builder, LineBreakConfig config) {
    builder.setLineBreakConfig(config);
  }

  public static BoringLayout createBoringLayout(
      CharSequence text,
      TextPaint paint,
      int width,
      Layout.Alignment alignment,
      float spacingMultiplier,
      float spacingAddition,
      BoringLayout.Metrics metrics,
      boolean includePadding,
      boolean useFallbackSpacing,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    // The platform constructor takes useFallbackSpacing last, after ellipsize and ellipsizedWidth,
    // so the arguments are reordered relative to this method's parameter list.
    return new BoringLayout(
        text,
        paint,
        width,
        alignment,
        spacingMultiplier,
        spacingAddition,
        metrics,
        includePadding,
        ellipsize,
        ellipsizedWidth,
        useFallbackSpacing);
  }

  /**
   * Uses the typed getParcelable overload and returns null when the key is absent. The result is
   * handed back as a plain Object.
   */
  public static Object getParcelablePendingIntent(Bundle extras) {
    return extras.getParcelable(
        "androidx.browser.customtabs.customcontentaction.PENDING_INTENT", PendingIntent.class);
  }

  public static android.view.inputmethod.EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new android.view.inputmethod.EditorBoundsInfo.Builder();
  }

  /**
   * The argument must already implement OnBackInvokedCallback, otherwise this cast throws
   * ClassCastException.
   */
  public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }

  public static void registerBackCallback(
      OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
    // Overlay priority lets this callback receive back events ahead of default-priority callbacks
    // registered on the same dispatcher.
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
