// Stand-in for kotlinx-coroutines' ClosedSendChannelException under the renamed name cancellation.ChannelClosedException: only a library role of FilterProcessor throws it.
package cancellation;

/** A send into a channel that was closed normally. */
public class ChannelClosedException extends IllegalStateException {

    public ChannelClosedException(String message) {
        super(message);
    }
}
