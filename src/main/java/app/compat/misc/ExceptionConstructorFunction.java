/*
 * Turns a reflected Constructor into a Function1 over a Throwable. invoke casts its argument and
 * hands it, with the constructor, to one of four ExceptionsConstructorKt helpers picked by kind.
 */
package app.compat.misc;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionConstructorFunction implements Function1 {
    public final Constructor constructor;
    public final int kind;

    public ExceptionConstructorFunction(Constructor constructor, int i) {
        this.kind = i;
        this.constructor = constructor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException before any helper runs.
        // Kinds other than 0, 1 and 2 use the default helper.
        switch (this.kind) {
            case 0:
                return ExceptionsConstructorKt.e(this.constructor, (Throwable) obj);
            case 1:
                return ExceptionsConstructorKt.d(this.constructor, (Throwable) obj);
            case 2:
                return ExceptionsConstructorKt.c(this.constructor, (Throwable) obj);
            default:
                return ExceptionsConstructorKt.a(this.constructor, (Throwable) obj);
        }
    }
}
