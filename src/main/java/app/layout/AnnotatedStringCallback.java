/*
 * Adapts a three-argument function call into a call on AnnotatedStringKt. The stored locale list
 * goes first, followed by a string and two integers, and kind, fixed at construction, picks one of
 * four targets.
 */
package app.layout;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

// Dispatches to one of the annotated string transforms, chosen by kind.
public final class AnnotatedStringCallback implements Function3 {
    /**
     * Values 0, 1 and 2 each pick their own target, and any other value, negative or larger, runs
     * the default branch.
     */
    public final int kind;
    public final LocaleList locales;

    public AnnotatedStringCallback(int i2, LocaleList localeList) {
        this.kind = i2;
        this.locales = localeList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.kind;
        // A non-String first argument throws ClassCastException. The two numbers may be any Number
        // subclass because only intValue is read, so a Long beyond int range is truncated, and a
        // null number throws NullPointerException.
        String str = (String) obj;
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        switch (i2) {
            case 0:
                return AnnotatedStringKt.e(this.locales, str, intValue, intValue2);
            case 1:
                return AnnotatedStringKt.a(this.locales, str, intValue, intValue2);
            case 2:
                return AnnotatedStringKt.d(this.locales, str, intValue, intValue2);
            default:
                return AnnotatedStringKt.b(this.locales, str, intValue, intValue2);
        }
    }
}
