/*
 * Sets display-cutout layout modes on window attributes and toggles fallback line spacing on a
 * StaticLayout builder. Each method writes one field or calls one setter on the object passed in.
 */
package app.relay;

import android.text.StaticLayout;
import android.view.WindowManager;

/** Static helpers around Android window layout and text layout APIs. */
public abstract class WindowLayoutCompat {
  public static void setCutoutModeAlways(WindowManager.LayoutParams attributes) {
    // ALWAYS lets the window extend into cutout areas on every edge.
    attributes.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static void setCutoutModeShortEdges(WindowManager.LayoutParams attributes) {
    attributes.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  /**
   * The mode is stored unchecked, so the caller must pass one of the LAYOUT_IN_DISPLAY_CUTOUT_MODE
   * constants.
   */
  public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
    attributes.layoutInDisplayCutoutMode = mode;
  }

  public static void applyLineSpacingFallbacks(
      StaticLayout.Builder builder, boolean enabled) {
    builder.setUseLineSpacingFromFallbacks(enabled);
  }
}
