/*
 * Defers one of two static Http2Connection operations on a particular stream. The connection,
 * stream id and error code are captured at construction and replayed in the same order when
 * invoked. The kind picks f when it is 0, and b otherwise.
 */
package app.http2;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final int kind;
    public final Http2Connection connection;
    /**
     * The stream id and error code are stored as final values, so invoke uses the values from
     * construction time, not any later ones.
     */
    public final int streamId;
    public final ErrorCode errorCode;

    public Http2ConnectionTask(Http2Connection connection, int streamId, ErrorCode errorCode, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass the identical captured triple, and only the static method differs.
        switch (this.kind) {
            case 0: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                ErrorCode errorCode = this.errorCode;
                return Http2Connection.f(connection, streamId, errorCode);
            }
            default: {
                Http2Connection connection = this.connection;
                int streamId = this.streamId;
                ErrorCode errorCode = this.errorCode;
                return Http2Connection.b(connection, streamId, errorCode);
            }
        }
    }
}
