/*
 * Wraps a Kotlin Function1 as a DoubleFunction. invoke passes the wrapped function and the
 * argument to one of four Rgb helpers, picked by kind, and returns that helper's double.
 */
package app.colorspace.functions;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class RgbFunction implements DoubleFunction {
    public final int kind;
    public final Function1 function;

    public RgbFunction(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // kinds 0, 1 and 2 map to their own helpers, and any value outside them, such as 3 or -1,
        // reaches the default branch.
        switch (this.kind) {
            case 0:
                return Rgb.d(this.function, d);
            case 1:
                return Rgb.g(this.function, d);
            case 2:
                return Rgb.h(this.function, d);
            default:
                return Rgb.c(this.function, d);
        }
    }
}
