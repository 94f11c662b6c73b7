/*
 * OkHttp interceptor that passes each request chain to a shared network-module function and
 * returns that function's response.
 */
package app.network;

import com.evrolio.lite.service.NetworkModuleKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return NetworkModuleKt.interceptChain(chain);
    }
}
