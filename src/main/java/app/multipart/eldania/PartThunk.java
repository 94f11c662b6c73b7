/*
 * Deferred call that holds one multipart part and, on invoke(), passes it to one of three static
 * CIOMultipartDataBase calls picked by kind, returning whatever that call returns.
 */
package app.multipart.eldania;

import io.ktor.http.cio.CIOMultipartDataBase;
import io.ktor.http.cio.MultipartEvent;

import kotlin.jvm.functions.Function0;

public final class PartThunk implements Function0 {
    // Selects which multipart call invoke() forwards to.
    public final int kind;

    public final MultipartEvent.MultipartPart part;

    public PartThunk(MultipartEvent.MultipartPart multipartPart, int kind) {
        this.kind = kind;
        this.part = multipartPart;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CIOMultipartDataBase.b(this.part);
            case 1:
                return CIOMultipartDataBase.c(this.part);
            // Any kind other than 0 or 1 ends here, so kind 2 and kind 9 behave the same.
            default:
                return CIOMultipartDataBase.a(this.part);
        }
    }
}
