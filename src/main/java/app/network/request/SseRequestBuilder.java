/*
 * Captures host, path, port, query and a request block. On invoke, it forwards all five with the
 * received HttpRequestBuilder to one of four SSE BuildersKt helpers chosen by kind. The fields are
 * final and read into locals on each call, so one instance can be invoked repeatedly with
 * different builders.
 */
package app.network.request;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class SseRequestBuilder implements Function1 {
    public final Function1 block;
    public final String host;
    public final String path;
    /**
     * port is a boxed Integer and so can be null. It is passed on without unboxing, which leaves
     * null handling to the helper.
     */
    public final Integer port;
    public final String query;
    public final int kind;

    /**
     * kind is the last constructor argument, after the block. 0, 1 and 2 pick their own helpers,
     * and any other value picks the default.
     */
    public SseRequestBuilder(String host, String path, Integer port, String query, Function1 block, int i) {
        this.kind = i;
        this.host = host;
        this.path = path;
        this.port = port;
        this.query = query;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String host = this.host;
                String path = this.path;
                Integer port = this.port;
                String query = this.query;
                Function1 block = this.block;
                // Every helper takes its arguments as host, path, port, query, block, builder.
                // Swapping host with path, or path with query, would still compile because all are
                // Strings.
                return BuildersKt.p(host, path, port, query, block, (HttpRequestBuilder) obj);
            }
            case 1: {
                String host = this.host;
                String path = this.path;
                Integer port = this.port;
                String query = this.query;
                Function1 block = this.block;
                return BuildersKt.x(host, path, port, query, block, (HttpRequestBuilder) obj);
            }
            case 2: {
                String host = this.host;
                String path = this.path;
                Integer port = this.port;
                String query = this.query;
                Function1 block = this.block;
                return BuildersKt.o(host, path, port, query, block, (HttpRequestBuilder) obj);
            }
            default: {
                String host = this.host;
                String path = this.path;
                Integer port = this.port;
                String query = this.query;
                Function1 block = this.block;
                return BuildersKt.g(host, path, port, query, block, (HttpRequestBuilder) obj);
            }
        }
    }
}
