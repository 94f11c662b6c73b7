package com.elbevel.buffer;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Function over one argument with a fixed int. Field kind picks the call, and field value is
 * the int passed along.
 */
public final class SwitchedIntFunction1 implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;

    public final int value;

    /**
     * Parameters come as (value, kind), the reverse of the field order. Kind 0 expects a
     * ReadBuffer argument, every other kind an ImageRequest.
     */
    public SwitchedIntFunction1(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FragmentedReadBuffer.e(this.value, (ReadBuffer) obj);
            case 1:
                return ImageRequests_androidKt.b(this.value, (ImageRequest) obj);
            case 2:
                return ImageRequests_androidKt.a(this.value, (ImageRequest) obj);
            default:
                return ImageRequests_androidKt.c(this.value, (ImageRequest) obj);
        }
    }
}
