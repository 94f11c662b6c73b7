/*
 * Adapts captured values into a Kotlin two-argument function that Compose calls with a Composer
 * and a changed-flags int. The constructor stores four untyped references, a captured changed mask
 * and a variant. invoke casts the references to the types the chosen target expects and forwards
 * them ahead of both call arguments. Casts happen only at call time, so a mismatch between the
 * variant and what was stored surfaces as a ClassCastException on invoke, not at construction.
 */
package app.contextmenu;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ContextMenuContentLambda implements Function2 {
    /**
     * Changed mask fixed at creation and passed before the Composer; it is separate from the
     * changedArg supplied on each call.
     */
    public final int $$changed;
    public final Object $contextMenuScope;
    public final Object $content;
    public final Object $contentView;
    public final Object $defaultStyle;
    // Selects which composable the call is forwarded to.
    public final int kind;

    /**
     * Variant 0 needs contextMenuScope to be a Modifier, defaultStyle a
     * ProvidableCompositionLocal, content a Function5 and contentView a Function2; any other
     * variant needs only contextMenuScope to be a ComposableLambdaImpl.
     */
    public ContextMenuContentLambda(Object contextMenuScope, Object defaultStyle, Object content, Object contentView, int $changed, int variant) {
        this.kind = variant;
        this.$contextMenuScope = contextMenuScope;
        this.$defaultStyle = defaultStyle;
        this.$content = content;
        this.$contentView = contentView;
        this.$$changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.$contextMenuScope;
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) this.$defaultStyle;
                Function5 function5 = (Function5) this.$content;
                Function2 function2 = (Function2) this.$contentView;
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null.
                int intValue = (Integer) changedArg;
                return BasicTextContextMenuProviderKt.a(modifier, providableCompositionLocal, function5, function2, this.$$changed, composer, intValue);
            // Every variant other than 0, negative ones included, lands here; the last three
            // references go on as plain Objects without casts.
            default:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.$contextMenuScope;
                Composer defaultComposer = (Composer) composerArg;
                int defaultIntValue = (Integer) changedArg;
                return ComposableLambdaImpl.j(composableLambdaImpl, this.$defaultStyle, this.$content, this.$contentView, this.$$changed, defaultComposer, defaultIntValue);
        }
    }
}
