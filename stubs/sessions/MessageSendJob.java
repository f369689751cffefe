// Stand-in for Firebase Sessions (not served).
package sessions;

import java.util.List;

/** Sends queued messages to the sessions service. */
public class MessageSendJob {
    public final Object owner;
    public final List messages;
    public final Object continuation;

    public MessageSendJob(Object owner, List messages, Object continuation) {
        this.owner = owner;
        this.messages = messages;
        this.continuation = continuation;
    }
}
