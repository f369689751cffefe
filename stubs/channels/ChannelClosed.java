// Stand-in for kotlinx-coroutines' ChannelResult.Closed: only a library role of FilterProcessor uses it.
package channels;

/** The send failed because the channel is closed. */
public class ChannelClosed {

    public final Throwable cause;

    public ChannelClosed(Throwable cause) {
        this.cause = cause;
    }
}
