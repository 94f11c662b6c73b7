/*
 * Wraps a PartData as a no-argument Kotlin function: invoke() passes the stored part to PartData.b
 * when variant is 0 and to PartData.a for any other variant, returning that call's result.
 */
package multipart;

import io.ktor.http.content.PartData;

import kotlin.jvm.functions.Function0;

public final class PartDataSupplier implements Function0 {

    // Selects which call invoke() performs.
    public final int variant;
    public final PartData partData;

    public PartDataSupplier(PartData partData, int i) {
        this.variant = i;
        this.partData = partData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PartData.b(this.partData);
            default:
                return PartData.a(this.partData);
        }
    }
}
