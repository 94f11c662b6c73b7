/*
 * Deferred decode step that captures a TaggedDecoder, a DeserializationStrategy and an extra
 * value, and on invoke() hands all three, in that order, to one of two static TaggedDecoder calls
 * chosen by kind. The three are fixed at construction, so repeated invoke() calls pass identical
 * arguments.
 */
package app.serial.adapters;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

public final class DecoderThunk implements Function0 {
    // Selects which decoder call invoke() forwards to.
    public final int kind;

    public final TaggedDecoder decoder;
    public final DeserializationStrategy strategy;
    /**
     * Passed through unchanged as the third argument; it is typed Object, so no cast is applied to
     * it here.
     */
    public final Object value;

    public DecoderThunk(TaggedDecoder taggedDecoder, DeserializationStrategy deserializationStrategy, Object obj, int kind) {
        this.kind = kind;
        this.decoder = taggedDecoder;
        this.strategy = deserializationStrategy;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaggedDecoder taggedDecoder = this.decoder;
                DeserializationStrategy deserializationStrategy = this.strategy;
                Object obj = this.value;
                return TaggedDecoder.b(taggedDecoder, deserializationStrategy, obj);
            // Every kind except 0, not only 1, takes this branch.
            default:
                TaggedDecoder taggedDecoder2 = this.decoder;
                DeserializationStrategy deserializationStrategy2 = this.strategy;
                Object obj2 = this.value;
                return TaggedDecoder.a(taggedDecoder2, deserializationStrategy2, obj2);
        }
    }
}
