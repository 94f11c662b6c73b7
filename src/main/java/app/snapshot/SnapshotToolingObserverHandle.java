/*
 * Provides a snapshot ObserverHandle that holds no state of its own; its dispose simply calls a
 * helper in SnapshotObserverKt.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

public final class SnapshotToolingObserverHandle implements ObserverHandle {
    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public final void dispose() {
        SnapshotObserverKt.a();
    }
}
