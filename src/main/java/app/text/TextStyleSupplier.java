/*
 * Wraps a TextForegroundStyle in a no-argument callback that passes the stored style to one of two
 * static TextForegroundStyle helpers when invoked. Index 0 picks the first helper and any other
 * index the second.
 */
package app.text;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class TextStyleSupplier implements Function0 {
    public final int index;
    public final TextForegroundStyle style;

    public TextStyleSupplier(TextForegroundStyle textForegroundStyle, int i) {
        this.index = i;
        this.style = textForegroundStyle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TextForegroundStyle.b(this.style);
            default:
                return TextForegroundStyle.a(this.style);
        }
    }
}
