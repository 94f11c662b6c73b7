/*
 * Adapts a FontFamilyResolverImpl to a one-argument Kotlin function that takes a TypefaceRequest.
 * The mode given at construction chooses which static resolver method every call reaches.
 */
package font;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class TypefaceRequestInvoker implements Function1 {
    public final int mode;
    public final FontFamilyResolverImpl resolver;

    public TypefaceRequestInvoker(FontFamilyResolverImpl fontFamilyResolverImpl, int mode) {
        this.mode = mode;
        this.resolver = fontFamilyResolverImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object request) {
        // Only 0 reaches e, and every other mode goes to d. An argument that is not a
        // TypefaceRequest fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                return FontFamilyResolverImpl.e(this.resolver, (TypefaceRequest) request);
            default:
                return FontFamilyResolverImpl.d(this.resolver, (TypefaceRequest) request);
        }
    }
}
