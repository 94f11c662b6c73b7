/*
 * Holds a Modifier and three ints. When invoked with a Composer and a boxed Integer, it calls
 * DigAwardScreenKt.digAwardContentRestart with all of them.
 */
package app.map.award;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evrolio.lite.modules.map.award.DigAwardScreenKt;

import kotlin.jvm.functions.Function2;

public final class DigAwardComposable implements Function2 {
    public final int changed;
    public final int changedOther;
    public final int flags;
    public final Modifier modifier;

    public DigAwardComposable(int changed, int changedOther, int flags, Modifier modifier) {
        this.changed = changed;
        this.modifier = modifier;
        this.changedOther = changedOther;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) changedObj).intValue();
        // The callee's order differs from the constructor's: changed, modifier, changedOther,
        // flags, then the composer and the unboxed int.
        return DigAwardScreenKt.digAwardContentRestart(this.changed, this.modifier, this.changedOther, this.flags, composer, intValue);
    }
}
