/*
 * Returns integer identifiers for named Android color spaces and creates bitmaps bound to a given
 * color space. Each identifier is the constant's position in the ColorSpace.Named declaration
 * order, so it only has meaning when compared with other ordinals of that same enum.
 */
package app.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class ColorSpaceIds {

  public static int proPhotoRgbId() {
    return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
  }

  public static int smpteCId() {
    return ColorSpace.Named.SMPTE_C.ordinal();
  }

  public static int displayP3Id() {
    return ColorSpace.Named.DISPLAY_P3.ordinal();
  }

  public static Bitmap createBitmap(
      int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
    // Null display metrics give the bitmap the default density rather than one taken from a
    // display. Width, height, pixel config, alpha flag and color space are used as given.
    return Bitmap.createBitmap(/* display metrics */ null, width, height, config, hasAlpha, colorSpace);
  }

  public static int extendedSrgbId() {
    return ColorSpace.Named.EXTENDED_SRGB.ordinal();
  }

  public static int linearExtendedSrgbId() {
    return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
  }

  public static int linearSrgbId() {
    return ColorSpace.Named.LINEAR_SRGB.ordinal();
  }

  public static int bt2020Id() {
    return ColorSpace.Named.BT2020.ordinal();
  }

  public static int ntsc1953Id() {
    return ColorSpace.Named.NTSC_1953.ordinal();
  }

  public static int srgbId() {
    return ColorSpace.Named.SRGB.ordinal();
  }

}
