// Stand-in for Firebase Sessions (not served).
package messaging;

/** A message to the sessions service. */
public class ChannelMessage {
}
