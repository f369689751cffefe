// Stand-in for play-services-base's RemoteCall: only a library (GMS client) kind of PendingTask implements it.
package callbacks;

/** A call on a remote client that completes a task source. */
public interface Callback {

    void accept(Object client, Object taskSource);
}
