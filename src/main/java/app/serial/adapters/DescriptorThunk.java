/*
 * Deferred accessor that keeps one PluginGeneratedSerialDescriptor and, when invoked, forwards it
 * to one of three static PluginGeneratedSerialDescriptor calls selected by kind, returning the
 * result unchanged.
 */
package app.serial.adapters;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DescriptorThunk implements Function0 {
    // Selects which descriptor accessor invoke() forwards to.
    public final int kind;

    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorThunk(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int kind) {
        this.kind = kind;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PluginGeneratedSerialDescriptor.c(this.descriptor);
            case 1:
                return PluginGeneratedSerialDescriptor.b(this.descriptor);
            // Kinds other than 0 and 1 all land here, so for example 2 and 5 make the same call.
            default:
                return PluginGeneratedSerialDescriptor.a(this.descriptor);
        }
    }
}
