/*
 * Routes a one-argument function call to one of thirty static targets, chosen by the kind passed
 * to the constructor and kept for the object's lifetime. Kinds 0 through 24 go to SaversKt and
 * Savers_androidKt, 25 passes a Koin Module to LocationModuleKt, and the rest reach Ktor
 * serialization Configuration, SelectionMagnifierKt and SelectionRegistrarImpl. The instance holds
 * no other state, so one object can serve any number of calls.
 */
package app.layout;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;

import com.evrolio.lite.rtk.location.LocationModuleKt;

import io.ktor.serialization.Configuration;
import io.ktor.serialization.ContentConverter;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

// Dispatches a single-argument call to one of several targets, chosen by kind.
public final class SaverLookup implements Function1 {
    /**
     * Values 0 through 28 map to their own case, and any other value runs the default branch,
     * which casts its argument to Long.
     */
    public final int kind;

    public SaverLookup(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Cases 0 to 24 pass the argument on uncast, so no type check happens here for them.
            // From case 25 onward, the cast in each case throws ClassCastException when the caller
            // passes the wrong type.
            case 0:
                return SaversKt.y(obj);
            case 1:
                return SaversKt.F(obj);
            case 2:
                return SaversKt.v(obj);
            case 3:
                return SaversKt.o(obj);
            case 4:
                return SaversKt.m(obj);
            case 5:
                return SaversKt.N(obj);
            case 6:
                return SaversKt.d(obj);
            case 7:
                return SaversKt.M(obj);
            case 8:
                return SaversKt.i(obj);
            case 9:
                return SaversKt.I(obj);
            case 10:
                return SaversKt.K(obj);
            case 11:
                return SaversKt.C(obj);
            case 12:
                return SaversKt.h(obj);
            case 13:
                return SaversKt.r(obj);
            case 14:
                return SaversKt.x(obj);
            case 15:
                return SaversKt.t(obj);
            case 16:
                return SaversKt.s(obj);
            case 17:
                return SaversKt.R(obj);
            case 18:
                return SaversKt.z(obj);
            case 19:
                return SaversKt.H(obj);
            case 20:
                return SaversKt.f(obj);
            case 21:
                return SaversKt.q(obj);
            case 22:
                return Savers_androidKt.e(obj);
            case 23:
                return Savers_androidKt.c(obj);
            case 24:
                return Savers_androidKt.a(obj);
            case 25:
                return LocationModuleKt.declareLocationModule((Module) obj);
            case 26:
                return Configuration.a((ContentConverter) obj);
            case 27:
                return SelectionMagnifierKt.a((Offset) obj);
            case 28:
                return SelectionMagnifierKt.b((AnimationVector2D) obj);
            default:
                return SelectionRegistrarImpl.c((Long) obj);
        }
    }
}
