// Stand-in for Firebase Sessions (not served).
package messaging;

/** Consumes queued session messages. */
public class MessageConsumer {
    public final Object owner;
    public final Object continuation;

    public MessageConsumer(Object owner, Object continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }
}
