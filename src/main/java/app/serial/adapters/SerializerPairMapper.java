/*
 * Function that receives a ClassSerialDescriptorBuilder and passes it, together with two
 * serializers captured at construction, to either MapEntrySerializer or PairSerializer depending
 * on kind, returning that call's result. The builder is the only per-call input; the serializers
 * stay the same for every invocation.
 */
package app.serial.adapters;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;

public final class SerializerPairMapper implements Function1 {
    // 0 builds a map entry descriptor, anything else a pair descriptor.
    public final int kind;

    /**
     * Always passed first to the target call with secondSerializer after it, so swapping the
     * constructor arguments swaps their order in that call.
     */
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;

    public SerializerPairMapper(KSerializer kSerializer, KSerializer kSerializer2, int kind) {
        this.kind = kind;
        this.firstSerializer = kSerializer;
        this.secondSerializer = kSerializer2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                KSerializer kSerializer = this.firstSerializer;
                KSerializer kSerializer2 = this.secondSerializer;
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                return MapEntrySerializer.a(kSerializer, kSerializer2, classSerialDescriptorBuilder);
            }
            default: {
                KSerializer kSerializer3 = this.firstSerializer;
                KSerializer kSerializer4 = this.secondSerializer;
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                return PairSerializer.a(kSerializer3, kSerializer4, classSerialDescriptorBuilder2);
            }
        }
    }
}
