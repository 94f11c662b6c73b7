/*
 * Packs a value, a BufferedChannel and a SelectInstance into a three-argument callback that passes
 * them, with its own arguments, to BufferedChannel.a and returns that result.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

/* Forwards the callback's arguments, with the captured value, channel and select, to BufferedChannel. */
public final class ChannelSelectHandler implements Function3 {
    public final BufferedChannel channel;
    public final Object value;
    public final SelectInstance select;

    public ChannelSelectHandler(BufferedChannel channel, SelectInstance select, Object value) {
        this.value = value;
        this.channel = channel;
        this.select = select;
    }

    @Override
    public final Object invoke(Object throwable, Object state, Object context) {
        // The order here is value, channel, select, which differs from the constructor's order.
        // The first and third arguments must be a Throwable and a CoroutineContext, or the casts
        // throw ClassCastException.
        return BufferedChannel.a(
            this.value,
            this.channel,
            this.select,
            (Throwable) throwable,
            state,
            (CoroutineContext) context
        );
    }
}
