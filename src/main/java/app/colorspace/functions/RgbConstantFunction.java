/*
 * Adapts a double constant into a DoubleFunction: invoke passes the constant and its argument to
 * one of two Rgb helpers, chosen by kind.
 */
package app.colorspace.functions;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbConstantFunction implements DoubleFunction {
    public final double constant;
    public final int kind;

    public RgbConstantFunction(double d, int i) {
        this.kind = i;
        this.constant = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // kind 0 takes the first helper, and every other value, negative ones included, falls to
        // the default.
        switch (this.kind) {
            case 0:
                return Rgb.f(this.constant, d);
            default:
                return Rgb.i(this.constant, d);
        }
    }
}
