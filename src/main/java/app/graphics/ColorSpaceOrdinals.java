/*
 * Returns the ordinals of several ColorSpace.Named constants as ints and reads the value range of
 * an Rgb color space, all through stateless static methods.
 */
package app.graphics;

/* Ordinals of android.graphics.ColorSpace.Named values and the first component's range of an Rgb space. */
public abstract class ColorSpaceOrdinals {
    public static int cieXyzOrdinal() {
        return android.graphics.ColorSpace.Named.CIE_XYZ.ordinal();
    }

    /**
     * Only component index 0 is queried. A caller that needs the range of another component must
     * call getMinValue itself.
     */
    public static float getRgbMinValue(android.graphics.ColorSpace.Rgb rgb) {
        return rgb.getMinValue(0);
    }

    public static int acesOrdinal() {
        return android.graphics.ColorSpace.Named.ACES.ordinal();
    }

    /**
     * Pairs with getRgbMinValue to give the full valid range of component 0 of the given space.
     */
    public static float getRgbMaxValue(android.graphics.ColorSpace.Rgb rgb) {
        return rgb.getMaxValue(0);
    }

    public static int bt709Ordinal() {
        return android.graphics.ColorSpace.Named.BT709.ordinal();
    }

    public static int acesCgOrdinal() {
        return android.graphics.ColorSpace.Named.ACESCG.ordinal();
    }

    public static int adobeRgbOrdinal() {
        return android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int cieLabOrdinal() {
        return android.graphics.ColorSpace.Named.CIE_LAB.ordinal();
    }
}
