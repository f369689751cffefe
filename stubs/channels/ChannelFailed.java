// Stand-in for kotlinx-coroutines' ChannelResult.Failed: only a library role of FilterProcessor uses it.
package channels;

/** The send failed without the channel being closed. */
public class ChannelFailed {
}
