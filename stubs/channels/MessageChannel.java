// Stand-in for a kotlinx-coroutines Channel: only a library (Firebase Sessions) role of FilterProcessor uses it.
package channels;

/** A channel messages are sent into. */
public class MessageChannel {

    /** trySend(message): a ChannelClosed, a ChannelFailed or the sent value. */
    public Object trySend(Object message) {
        // Always a closed result with no cause, where a kotlinx-coroutines Channel takes the
        // message while open and not full.
        return new ChannelClosed(null);
    }
}
