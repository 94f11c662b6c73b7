/*
 * Packs a composable content lambda and its changed value into a Function2 that the composer can
 * call later with a Composer and an Integer. The kind selects whether EffectsKt or the text
 * context-menu dropdown provider handles the call, and both targets get the same four arguments in
 * the same order.
 */
package app.dispatch;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

public final class EffectsThunk implements Function2 {
    public final int kind;
    public final Function2 content;
    public final int changed;

    /**
     * The parameters come in the order changed, kind, content, which differs from the field order,
     * so callers must pass changed first.
     */
    public EffectsThunk(int changed, int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function2 content = this.content;
                int changed = this.changed;
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException here on unboxing, before the
                // target runs.
                int intValue = ((Integer) obj2).intValue();
                return EffectsKt.a(content, changed, composer, intValue);
            }
            // Any kind other than 0 lands here, with the same argument handling as case 0.
            default: {
                Function2 content = this.content;
                int changed = this.changed;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DefaultTextContextMenuDropdownProvider_androidKt.e(content, changed, composer, intValue);
            }
        }
    }
}
