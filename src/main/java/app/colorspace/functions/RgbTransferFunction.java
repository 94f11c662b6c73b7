package app.colorspace.functions;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * One class serves two Rgb helpers on the held colour space. kind is fixed at
 * construction and picks the helper.
 */
public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb colorSpace;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.colorSpace = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.b(this.colorSpace, d);
            // Every selector other than 0 ends here rather than failing.
            default:
                return Rgb.a(this.colorSpace, d);
        }
    }
}
