/*
 * Deferred call whose three constructors each fix kind and fill a shared int plus two Object
 * slots; invoke() casts those slots back to the types that constructor accepted before forwarding
 * to EnumDescriptor, Http2Connection or Regex. Because kind is final and is only ever set to 0, 1
 * or 2, the casts in invoke() always match the stored types.
 */
package app.serial.adapters;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class DispatchThunk implements Function0 {
    // Selects which call invoke() forwards to; set by the constructor used.
    public final int kind;

    /**
     * Passed to every target call, but in a different argument position per kind: first for kind
     * 0, second for kind 1, last for kind 2.
     */
    public final int number;
    public final Object receiver;
    public final Object argument;

    public DispatchThunk(int number, String str, EnumDescriptor enumDescriptor) {
        this.kind = 0;
        this.number = number;
        this.receiver = str;
        this.argument = enumDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.receiver;
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.argument;
                return EnumDescriptor.d(this.number, str, enumDescriptor);
            }
            case 1: {
                Http2Connection http2Connection = (Http2Connection) this.receiver;
                List list = (List) this.argument;
                return Http2Connection.d(http2Connection, this.number, list);
            }
            // Reached only through the Regex constructor, the sole one that sets kind 2.
            default: {
                Regex regex = (Regex) this.receiver;
                CharSequence charSequence = (CharSequence) this.argument;
                return Regex.a(regex, charSequence, this.number);
            }
        }
    }

    /**
     * Parameter order differs from the other constructors: the int comes last here, matching its
     * last position in the Regex call.
     */
    public DispatchThunk(Regex regex, CharSequence charSequence, int number) {
        this.kind = 2;
        this.receiver = regex;
        this.argument = charSequence;
        this.number = number;
    }

    public DispatchThunk(Http2Connection http2Connection, int number, List list) {
        this.kind = 1;
        this.receiver = http2Connection;
        this.number = number;
        this.argument = list;
    }
}
