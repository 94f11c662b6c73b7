/*
 * Stores a name and a request block so that a Ktor HttpRequestBuilder can later be passed,
 * together with them, to one of four SSE BuildersKt helpers chosen by kind.
 */
package app.network.request;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderAction implements Function1 {
    public final Function1 block;
    public final String name;
    public final int kind;

    /**
     * Constructor order is kind, name, block, unlike the field declarations. Kinds other than 0, 1
     * and 2 reach the default helper.
     */
    public RequestBuilderAction(int i, String name, Function1 block) {
        this.kind = i;
        this.name = name;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 block = this.block;
                // The argument must be an HttpRequestBuilder or null. Anything else throws
                // ClassCastException before the helper runs.
                return BuildersKt.i(this.name, block, (HttpRequestBuilder) obj);
            }
            case 1: {
                Function1 block = this.block;
                return BuildersKt.v(this.name, block, (HttpRequestBuilder) obj);
            }
            case 2: {
                Function1 block = this.block;
                return BuildersKt.n(this.name, block, (HttpRequestBuilder) obj);
            }
            default: {
                Function1 block = this.block;
                return BuildersKt.a(this.name, block, (HttpRequestBuilder) obj);
            }
        }
    }
}
