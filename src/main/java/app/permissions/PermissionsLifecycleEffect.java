/*
 * Acts as a callback over a DisposableEffectScope. invoke hands the captured lifecycle and
 * observer, plus the scope it receives, to PermissionsUtilKt.b for kind 0 or PermissionsUtilKt.f
 * for any other kind, and returns that result.
 */
package app.permissions;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.jvm.functions.Function1;

public final class PermissionsLifecycleEffect implements Function1 {

    public final int kind;
    public final LifecycleEventObserver observer;
    public final Lifecycle lifecycle;

    /**
     * The lifecycle and observer are stored as a pair, so both helpers receive the same two
     * instances on every invocation of one object.
     */
    public PermissionsLifecycleEffect(Lifecycle lifecycle, LifecycleEventObserver observer, int i) {
        this.kind = i;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }



    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LifecycleEventObserver observer = this.observer;
        Lifecycle lifecycle = this.lifecycle;
        switch (i){
            case 0:
                // The cast happens inside each branch, so an argument that is not a
                // DisposableEffectScope throws ClassCastException before either helper runs.
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                return PermissionsUtilKt.b(lifecycle, observer, scope);
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                return PermissionsUtilKt.f(lifecycle, observer, effectScope);
        }
    }
}
