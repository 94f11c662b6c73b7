/*
 * Implements ObserverHandle by keeping an observer function and a selector. On dispose it passes
 * the observer to one of two Snapshot.Companion calls: kind 0 casts it to Function2 and calls b,
 * and any other kind casts it to Function1 and calls a. The observer's arity must match the kind,
 * or dispose throws ClassCastException.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverHandle implements ObserverHandle {

    public final int kind;
    public final Function observer;

    public SnapshotObserverHandle(Function function, int i) {
        this.kind = i;
        this.observer = function;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((Snapshot.Companion) null).b((Function2) this.observer);
                return;
            default:
                ((Snapshot.Companion) null).a((Function1) this.observer);
                return;
        }
    }
}
