/*
 * Captures a modifier, a Function0 and two int values so that an AccountScreenKt or
 * DigAwardScreenKt entry point can be called later with a Composer and an Integer. invoke unboxes
 * the Integer and forwards all values to the target that the index selects.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.lite.modules.account.AccountScreenKt;
import com.evrolio.lite.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountContentLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int primaryFlags;
    public final int secondaryFlags;

    /**
     * Both targets receive the same four captured values in the same order, so one set of fields
     * serves both.
     */
    public AccountContentLambda(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.index = i3;
        this.modifier = modifier;
        this.onClick = function0;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing, before any
                // target runs.
                int intValue = ((Integer) obj2).intValue();
                return AccountScreenKt.recomposeAccountContent(this.modifier, this.onClick, this.primaryFlags, this.secondaryFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DigAwardScreenKt.recomposeDigAwardScreen(this.modifier, this.onClick, this.primaryFlags, this.secondaryFlags, composer2, intValue2);
        }
    }
}
