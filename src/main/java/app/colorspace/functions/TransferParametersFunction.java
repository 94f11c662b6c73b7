/*
 * Binds a TransferParameters instance into a DoubleFunction so one parameter set can feed several
 * Rgb.Companion helpers. kind is fixed in the constructor and selects which helper invoke calls
 * with the parameters and its argument.
 */
package app.colorspace.functions;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    public TransferParametersFunction(TransferParameters parameters, int i) {
        this.kind = i;
        this.parameters = parameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Values 0 to 6 each have their own branch, and any other value, such as 7 or -1, takes
        // the default. Only final fields are read, so repeated calls with the same argument reach
        // the same helper.
        switch (this.kind) {
            case 0:
                return Rgb.Companion.h(this.parameters, d);
            case 1:
                return Rgb.Companion.b(this.parameters, d);
            case 2:
                return Rgb.Companion.c(this.parameters, d);
            case 3:
                return Rgb.Companion.d(this.parameters, d);
            case 4:
                return Rgb.Companion.f(this.parameters, d);
            case 5:
                return Rgb.Companion.e(this.parameters, d);
            case 6:
                return Rgb.Companion.g(this.parameters, d);
            default:
                return Rgb.Companion.a(this.parameters, d);
        }
    }
}
