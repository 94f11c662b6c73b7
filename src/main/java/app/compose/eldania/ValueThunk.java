/*
 * Deferred call that pairs one object with a long and, on invoke(), passes both to one of four
 * static calls chosen by kind, returning that call's result. Nothing runs until invoke(), and each
 * invoke() repeats the call with the same stored values.
 */
package app.compose.eldania;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class ValueThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;

    /**
     * Cast in invoke() to String, Http2Connection or Brush for kinds 0 to 2, and to RealWebSocket
     * for any other kind.
     */
    public final Object target;
    public final long value;

    public ValueThunk(Object obj, long value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldStateKt.a((String) this.target, this.value);
            case 1:
                return Http2Connection.c((Http2Connection) this.target, this.value);
            case 2:
                return AndroidTextPaint.a((Brush) this.target, this.value);
            // Every kind outside 0 to 2 ends here, e.g. 3 or 7.
            default:
                return RealWebSocket.c((RealWebSocket) this.target, this.value);
        }
    }
}
