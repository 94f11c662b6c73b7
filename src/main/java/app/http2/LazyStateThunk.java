/*
 * Holds two ints and an untyped target for a deferred call. Kind 0 treats the target as an
 * Http2Connection for its reader runnable. Kind 1 treats it as a list prefetch strategy. Any other
 * kind treats it as a grid prefetch strategy.
 */
package app.http2;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class LazyStateThunk implements Function0 {
    public final int kind;
    public final int first;
    public final int second;
    /**
     * Declared as Object. The cast to the real type happens only inside invoke, so a mismatch
     * throws ClassCastException at call time rather than at construction.
     */
    public final Object target;

    /**
     * The parameters come in the order first, second, kind, target. Callers must pair kind with a
     * matching target type.
     */
    public LazyStateThunk(int first, int second, int kind, Object target) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Http2Connection.ReaderRunnable.c((Http2Connection) this.target, this.first, this.second);
            case 1:
                return LazyListStateKt.b(this.first, this.second, (LazyListPrefetchStrategy) this.target);
            default:
                return LazyGridStateKt.e(this.first, this.second, (LazyGridPrefetchStrategy) this.target);
        }
    }

    /**
     * Fixes kind to 0 and stores the connection as the target, so the case-0 cast in invoke always
     * succeeds for instances built this way.
     */
    public LazyStateThunk(Http2Connection connection, int first, int second) {
        this.kind = 0;
        this.target = connection;
        this.first = first;
        this.second = second;
    }
}
