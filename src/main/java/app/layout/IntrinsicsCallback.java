/*
 * Wraps a MultiParagraphIntrinsics and a kind so that a no-argument call returns one of two float
 * measurements from it, boxed as Float.
 */
package app.layout;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

// Computes one of the intrinsic widths, chosen by kind.
public final class IntrinsicsCallback implements Function0 {
    public final MultiParagraphIntrinsics intrinsics;
    public final int kind;

    public IntrinsicsCallback(MultiParagraphIntrinsics multiParagraphIntrinsics, int i2) {
        this.kind = i2;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the first branch; every other value, including negatives, falls to the
        // default.
        switch (this.kind) {
            case 0:
                return Float.valueOf(MultiParagraphIntrinsics.b(this.intrinsics));
            default:
                return Float.valueOf(MultiParagraphIntrinsics.a(this.intrinsics));
        }
    }
}
