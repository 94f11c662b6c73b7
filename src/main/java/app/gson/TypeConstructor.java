/*
 * Adapts one of two static Gson ConstructorConstructor helpers to the ObjectConstructor interface.
 * It captures the target Type and an index, and the index picks which helper construct calls.
 */
package app.gson;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeConstructor implements ObjectConstructor {
    public final int index;
    public final Type type;

    public TypeConstructor(Type type, int i) {
        this.index = i;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Index 0 goes to the first helper; any other value, including a negative one, goes to the
        // second.
        switch (this.index) {
            case 0:
                return ConstructorConstructor.f(this.type);
            default:
                return ConstructorConstructor.k(this.type);
        }
    }
}
