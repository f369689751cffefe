// Stand-in for a ListenableFuture adapter: only a library kind of StateHolder uses it.
package async;

/** A result handed to a completer. */
public class PendingResult {

    public Object attach(Object completer) {
        return null;
    }
}
