/*
 * Adapts one OkHttp interceptor into a callback over an OkHttpClient.Builder. Kind 0 forwards the
 * interceptor and the builder to OkHttpConfig.a, and any other kind forwards them to
 * OkHttpConfig.b.
 */
package app.okhttp;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class InterceptorBuilderAction implements Function1 {

    public final int kind;
    public final Interceptor interceptor;

    public InterceptorBuilderAction(Interceptor interceptor, int i) {
        this.kind = i;
        this.interceptor = interceptor;
    }



    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Interceptor interceptor = this.interceptor;
        switch (i){
            case 0:
                // The argument must be an OkHttpClient.Builder; anything else throws
                // ClassCastException before the interceptor is used.
                OkHttpClient.Builder forClient = (OkHttpClient.Builder) obj;
                return OkHttpConfig.a(interceptor, forClient);
            default:
                OkHttpClient.Builder forClient2 = (OkHttpClient.Builder) obj;
                return OkHttpConfig.b(interceptor, forClient2);
        }
    }
}
