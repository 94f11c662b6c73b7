/*
 * Defers one of two ComponentRegistry calls on a stored registry until invoke. Kind 0 selects b
 * and every other value selects a, so 0 is the only selector that is distinguished.
 */
package app.image;

import coil3.ComponentRegistry;

import kotlin.jvm.functions.Function0;

public final class RegistrySupplier implements Function0 {

    public final int kind;
    public final ComponentRegistry registry;

    public RegistrySupplier(ComponentRegistry componentRegistry, int i) {
        this.kind = i;
        this.registry = componentRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComponentRegistry.b(this.registry);
            default:
                return ComponentRegistry.a(this.registry);
        }
    }
}
