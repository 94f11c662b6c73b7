package com.elbevel.buffer;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Function over one argument with a fixed int. Field a picks the call, and field b is the int
 * passed along.
 */
public final class b implements Function1 {
    // Selects which call invoke() forwards to.
    public final int a;

    public final int b;

    /**
     * Parameters come as (value, kind), the reverse of the field order. Kind 0 expects a
     * ReadBuffer argument, every other kind an ImageRequest.
     */
    public b(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return FragmentedReadBuffer.e(this.b, (ReadBuffer) obj);
            case 1:
                return ImageRequests_androidKt.b(this.b, (ImageRequest) obj);
            case 2:
                return ImageRequests_androidKt.a(this.b, (ImageRequest) obj);
            default:
                return ImageRequests_androidKt.c(this.b, (ImageRequest) obj);
        }
    }
}
