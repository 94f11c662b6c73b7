/*
 * Binds one Function1 and a variant into another Function1. invoke casts its argument to the type
 * the selected target takes and passes it, after the wrapped function, to that target. The targets
 * sit in Ktor codecs, Compose animation and snapshots, Ktor request and SSE builders, and
 * coroutine exception handling; only the variant decides which is used.
 */
package app.lambdas;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.io.Buffer;

public final class DispatchFunction1Lambda implements Function1 {
    public final Function1 function;
    // Selects which target the wrapped function is passed to.
    public final int kind;

    public DispatchFunction1Lambda(Function1 function, int variant) {
        this.kind = variant;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return CodecsKt.a(this.function, (Buffer) argument);
            case 1:
                // The argument must be a non-null Long; a boxed Integer fails the cast rather than
                // widening.
                long longValue = (Long) argument;
                return SuspendAnimationKt.g(this.function, longValue);
            case 2:
                return SnapshotKt.b(this.function, (SnapshotIdSet) argument);
            case 3:
                return DefaultRequestKt.a(this.function, (DefaultRequest.DefaultRequestBuilder) argument);
            case 4:
                return BuildersKt.u(this.function, (SSEConfig) argument);
            // Variant 5 and any value outside 0 to 4 end here, so the argument must then be a
            // Throwable.
            default:
                return ExceptionsConstructorKt.b(this.function, (Throwable) argument);
        }
    }
}
