/*
 * Wraps one of two single-argument calls as a Function1 with a captured object and boolean:
 * selector 0 forwards the boolean, an Animatable and the DrawScope argument to
 * ClaimButtonKt.drawClaimProgress, and any other selector forwards a StringBuilder, the boolean
 * and the Byte argument to CodecsKt.c.
 */
package app.composables;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.evrolio.lite.modules.map.widget.ClaimButtonKt;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {

    // Selects which call invoke() forwards to.
    public final int kind;
    public final boolean factoryBoolArg;
    public final Object factoryArg;

    /**
     * The constructor's parameter types fix the selector, so each stored argument always matches
     * the cast its branch makes.
     */
    public SwitchedFunction1(StringBuilder sb, boolean z) {
        this.kind = 1;
        this.factoryArg = sb;
        this.factoryBoolArg = z;
    }

    public SwitchedFunction1(Animatable animatable, boolean z) {
        this.kind = 0;
        this.factoryBoolArg = z;
        this.factoryArg = animatable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Animatable animatable = (Animatable) factoryArg;
                DrawScope drawScope = (DrawScope) obj;
                return ClaimButtonKt.drawClaimProgress(factoryBoolArg, animatable, drawScope);
            default:
                StringBuilder sb = (StringBuilder) factoryArg;
                byte byteValue = (Byte) obj;
                return CodecsKt.c(sb, factoryBoolArg, byteValue);
        }
    }
}
