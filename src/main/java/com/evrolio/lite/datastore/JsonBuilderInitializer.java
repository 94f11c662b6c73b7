package com.evrolio.lite.datastore;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

// Applies the store repository's Json configuration to a JsonBuilder.
public final class JsonBuilderInitializer implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        // A ClassCastException is thrown if the argument is not a JsonBuilder.
        return EvroLioLiteStoreRepositoryImpl.configureJson((JsonBuilder) builder);
    }
}
