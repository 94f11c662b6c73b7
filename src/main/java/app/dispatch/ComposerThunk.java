/*
 * A no-argument Function0 bound to one ComposerImpl, where the kind chosen at construction decides
 * which of two static ComposerImpl entry points receives that composer when invoked.
 */
package app.dispatch;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

public final class ComposerThunk implements Function0 {
    public final int kind;
    public final ComposerImpl composer;

    public ComposerThunk(ComposerImpl composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls d, and every other value calls b.
        switch (this.kind) {
            case 0:
                return ComposerImpl.d(this.composer);
            default:
                return ComposerImpl.b(this.composer);
        }
    }
}
