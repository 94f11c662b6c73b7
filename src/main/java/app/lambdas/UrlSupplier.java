/*
 * Defers one of five computations on a fixed Url until invoked, choosing the static Url helper by
 * variant. Nothing here caches the result, so each invoke calls the helper again.
 */
package app.lambdas;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class UrlSupplier implements Function0 {
    public final Url $request;
    // Selects which lazily computed Url part is returned.
    public final int kind;

    public UrlSupplier(Url url, int variant) {
        this.kind = variant;
        this.$request = url;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Url.a(this.$request);
            case 1:
                return Url.c(this.$request);
            case 2:
                return Url.d(this.$request);
            case 3:
                return Url.b(this.$request);
            // Variant 4 and any value outside 0 to 3 end here.
            default:
                return Url.e(this.$request);
        }
    }
}
