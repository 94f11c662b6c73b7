/*
 * Lets one class serve as either of two Kotlin configuration blocks for the HTTP client. A
 * caseIndex of 0 casts the argument to HttpClientConfig for the client setup function, and any
 * other value casts it to a DefaultRequestBuilder for the default-request setup. Both calls use
 * the stored Koin scope.
 */
package app.network;

import com.evrolio.lite.service.NetworkModuleKt;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;

import kotlin.jvm.functions.Function1;

import org.koin.core.scope.Scope;

/** Shared configuration lambda for the HTTP client; caseIndex selects what is configured. */
public final class KoinNetworkConfigLambda implements Function1 {
    public final int caseIndex;
    public final Scope scope;

    public KoinNetworkConfigLambda(Scope scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 0:
                return NetworkModuleKt.configureHttpClient(this.scope, (HttpClientConfig) argument);
            default:
                DefaultRequest.DefaultRequestBuilder defaultRequestBuilder = (DefaultRequest.DefaultRequestBuilder) argument;
                return NetworkModuleKt.configureDefaultRequest(this.scope, defaultRequestBuilder);
        }
    }
}
