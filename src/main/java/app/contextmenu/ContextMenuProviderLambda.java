/*
 * Wraps a BasicTextContextMenuProvider, a Function0 and a captured changed mask as a Function2
 * that Compose invokes with a Composer and an int. invoke picks one of two static entry points on
 * the provider class by variant and passes the captured values first, then the call arguments.
 */
package app.contextmenu;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuProviderLambda implements Function2 {
    public final BasicTextContextMenuProvider $$this$AndroidBasicTextContextMenuProvider;
    public final Function0 $content;
    public final int $$changed;
    // Selects which provider entry point the call is forwarded to.
    public final int kind;

    /**
     * Variant 0 routes to one static entry point and any other value, negative ones included, to
     * the other; nothing checks the value here.
     */
    public ContextMenuProviderLambda(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 content, int $changed, int variant) {
        this.kind = variant;
        this.$$this$AndroidBasicTextContextMenuProvider = basicTextContextMenuProvider;
        this.$content = content;
        this.$$changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The second call argument must be a non-null Integer, or unboxing throws.
                int intValue = (Integer) changedArg;
                return BasicTextContextMenuProvider.b(this.$$this$AndroidBasicTextContextMenuProvider, this.$content, this.$$changed, composer, intValue);
            // Reached for every variant except 0, with the same argument order as case 0.
            default:
                Composer defaultComposer = (Composer) composerArg;
                int defaultIntValue = (Integer) changedArg;
                return BasicTextContextMenuProvider.a(this.$$this$AndroidBasicTextContextMenuProvider, this.$content, this.$$changed, defaultComposer, defaultIntValue);
        }
    }
}
