/*
 * Holds a List and a variant and, when invoked with no arguments, hands the list to one target
 * chosen by variant: a Ktor Url helper, Handshake companion methods or serializer cache helpers.
 * The constructor stores the reference without copying, so changes made to the list later are seen
 * by the next invoke.
 */
package app.lambdas;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

import okhttp3.Handshake;

public final class ListSupplier implements Function0 {
    /**
     * Passed on uncast, so its element types are never checked here.
     */
    public final List $request;
    // Selects which target the captured list is passed to.
    public final int kind;

    public ListSupplier(List list, int variant) {
        this.kind = variant;
        this.$request = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Url.f(this.$request);
            case 1:
                return ((Handshake.Companion) null).a(this.$request);
            case 2:
                return ((Handshake.Companion) null).b(this.$request);
            case 3:
                return SerializersCacheKt.c(this.$request);
            // Variant 4 and any value outside 0 to 3 end here.
            default:
                return SerializersCacheKt.f(this.$request);
        }
    }
}
