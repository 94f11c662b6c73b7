/*
 * Wraps a MutableMultiplePermissionsState in a no-argument callback. Depending on kind, it passes
 * the state to static helper b (0), c (1) or a (any other value) and returns that result.
 */
package app.permissions;

import com.google.accompanist.permissions.MutableMultiplePermissionsState;

import kotlin.jvm.functions.Function0;

public final class MultiplePermissionsCall implements Function0 {

    /**
     * Fixed at construction, so one instance always calls the same helper.
     */
    public final int kind;
    public final MutableMultiplePermissionsState state;

    public MultiplePermissionsCall(MutableMultiplePermissionsState state, int i) {
        this.kind = i;
        this.state = state;
    }



    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableMultiplePermissionsState state = this.state;
        switch (i){
            case 0:
                return MutableMultiplePermissionsState.b(state);
            case 1:
                return MutableMultiplePermissionsState.c(state);
            default:
                return MutableMultiplePermissionsState.a(state);
        }
    }
}
