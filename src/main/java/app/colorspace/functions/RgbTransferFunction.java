package app.colorspace.functions;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * One class serves two Rgb helpers on the held colour space. switching_field is fixed at
 * construction and picks the helper.
 */
public final class RgbTransferFunction implements DoubleFunction {
    public final int switching_field;
    public final Rgb colorSpace;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.switching_field = i;
        this.colorSpace = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.switching_field) {
            case 0:
                return Rgb.b(this.colorSpace, d);
            // Every selector other than 0 ends here rather than failing.
            default:
                return Rgb.a(this.colorSpace, d);
        }
    }
}
