/*
 * Static helpers that wrap platform calls added in API level 28: clearing a bottom app bar's
 * outline shadow colors and creating a PrecomputedText parameter builder from a paint.
 */
package app.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BottomAppBarCompat {

  public static void resetSpotShadowColor(BottomAppBar bar) {
    // Zero is the color int 0x00000000, fully transparent black, so no spot shadow is visible.
    bar.setOutlineSpotShadowColor(0);
  }

  public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }

  public static void resetAmbientShadowColor(BottomAppBar bar) {
    bar.setOutlineAmbientShadowColor(0);
  }
}
