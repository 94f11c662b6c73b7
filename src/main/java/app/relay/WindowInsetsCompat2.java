/*
 * Collects one-call static wrappers for building WindowInsets, building font families and
 * custom-fallback typefaces, and opting views and windows out of forced darkening or bar contrast.
 * The insets and font helpers act as builder steps: callers create a builder with a factory
 * method, apply setters, then build it themselves. Nothing here calls build or keeps state.
 */
package app.relay;

import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/** Static helpers around Android window inset, window and font APIs. */
public abstract class WindowInsetsCompat2 {
  public static WindowInsets.Builder newWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  /**
   * Starts from the given insets' values, so only the setters applied afterwards differ from the
   * source.
   */
  public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }

  public static void applySystemWindowInsets(
      WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static void applyStableInsets(WindowInsets.Builder builder, Insets value) {
    builder.setStableInsets(value);
  }

  public static void applyDisplayCutout(
      WindowInsets.Builder builder, DisplayCutout cutout) {
    builder.setDisplayCutout(cutout);
  }

  public static void applySystemGestureInsets(
      WindowInsets.Builder builder, Insets value) {
    builder.setSystemGestureInsets(value);
  }

  public static void applyMandatorySystemGestureInsets(
      WindowInsets.Builder builder, Insets value) {
    builder.setMandatorySystemGestureInsets(value);
  }

  public static void applyTappableElementInsets(
      WindowInsets.Builder builder, Insets value) {
    builder.setTappableElementInsets(value);
  }

  public static FontFamily.Builder newFontFamilyBuilder(Font font) {
    return new FontFamily.Builder(font);
  }

  /**
   * The family passed here becomes the first, highest-priority family. Later addCustomFallback
   * calls append lower-priority ones.
   */
  public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
    return new Typeface.CustomFallbackBuilder(family);
  }

  public static void applyCustomFallback(
      Typeface.CustomFallbackBuilder builder, FontFamily family) {
    builder.addCustomFallback(family);
  }

  public static void applySystemFallback(
      Typeface.CustomFallbackBuilder builder, String familyName) {
    // Names the system font family that is consulted after all custom fallbacks.
    builder.setSystemFallback(familyName);
  }

  /**
   * Stops the system from automatically darkening this view when force-dark applies.
   */
  public static void disableForceDark(View view) {
    view.setForceDarkAllowed(false);
  }

  /**
   * With enforcement off, the system does not add a contrast scrim behind a transparent status
   * bar.
   */
  public static void disableStatusBarContrast(Window window) {
    window.setStatusBarContrastEnforced(false);
  }

  public static void disableNavigationBarContrast(Window window) {
    window.setNavigationBarContrastEnforced(false);
  }

  /**
   * This and the next method have empty bodies, so calling either has no effect.
   */
  public static void noOpFirst() {}

  public static void noOpSecond() {}
}
