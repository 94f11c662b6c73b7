/*
 * Returns the zero-based ordinals of many android.graphics.BlendMode constants through stateless
 * static methods, and builds a ComposeShader that blends two shaders under a chosen BlendMode.
 * Each int equals mode.ordinal() for the matching constant, so it can be compared with the ordinal
 * of any BlendMode value a caller holds. No value is fixed in this code; each one is read from the
 * platform enum when the method runs.
 */
package app.graphics;

/* Ordinals of android.graphics.BlendMode values and a ComposeShader factory. */
public abstract class BlendModeUtils {
    public static int differenceOrdinal() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }

    public static int exclusionOrdinal() {
        return android.graphics.BlendMode.EXCLUSION.ordinal();
    }

    public static int srcOrdinal() {
        return android.graphics.BlendMode.SRC.ordinal();
    }

    public static int multiplyOrdinal() {
        return android.graphics.BlendMode.MULTIPLY.ordinal();
    }

    public static int lightenOrdinal() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }

    /**
     * contentShader becomes the ComposeShader's first shader and maskShader its second. The
     * platform treats the first as the destination and the second as the source of the blend, so
     * swapping them changes the result for asymmetric modes such as SRC_IN or DST_OUT.
     */
    public static android.graphics.ComposeShader createComposeShader(android.graphics.Shader contentShader, android.graphics.Shader maskShader, android.graphics.BlendMode mode) {
        return new android.graphics.ComposeShader(contentShader, maskShader, mode);
    }

    public static int colorDodgeOrdinal() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }

    public static int hueOrdinal() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static int saturationOrdinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static int colorOrdinal() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }

    public static int luminosityOrdinal() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }

    public static int dstOrdinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }

    public static int srcOverOrdinal() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    public static int srcInOrdinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }

    public static int dstInOrdinal() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }

    public static int srcOutOrdinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }

    public static int dstOutOrdinal() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }

    public static int colorBurnOrdinal() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }

    public static int srcAtopOrdinal() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }

    public static int dstAtopOrdinal() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }

    public static int xorOrdinal() {
        return android.graphics.BlendMode.XOR.ordinal();
    }

    /**
     * PLUS adds source and destination channel values, with the sum clamped to the valid range.
     */
    public static int plusOrdinal() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }

    public static int hardLightOrdinal() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }

    public static int softLightOrdinal() {
        return android.graphics.BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int dstOverOrdinal() {
        return android.graphics.BlendMode.DST_OVER.ordinal();
    }
}
