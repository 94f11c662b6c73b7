/*
 * Packages the arguments of one of two composable calls into a Kotlin two-argument function that
 * Compose can call later with a Composer and an int of flags. The constructor used fixes mode: the
 * Function2-taking one sets 0 and calls NavComposeUtils_androidKt.a, while the String-taking one
 * sets 1 and calls GiftBoxTipsKt.giftBoxTipsUpdate. The stored fields are passed back as they are
 * on every call.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import com.evrolio.lite.modules.map.dialog.GiftBoxTipsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int mode;
    public final boolean flag;
    /**
     * Holds a Function2 in mode 0 and a String in mode 1, and invoke casts it to match, so mode
     * and argument type must agree.
     */
    public final Object argument;
    public final int changed;
    public final int defaults;

    public ComposableInvoker(boolean flag, Function2 content, int changed, int defaults) {
        this.mode = 0;
        this.flag = flag;
        this.argument = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                // flags must be a boxed Integer; it is unboxed and passed after the Composer.
                return NavComposeUtils_androidKt.a(this.flag, (Function2) this.argument, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return GiftBoxTipsKt.giftBoxTipsUpdate((String) this.argument, this.flag, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    public ComposableInvoker(String text, int changed, int defaults, boolean flag) {
        this.mode = 1;
        this.argument = text;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
