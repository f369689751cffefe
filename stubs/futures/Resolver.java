// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (not in the pom) under the name StateHolder implements.
package futures;

/** Attaches a completer to a callback. */
public interface Resolver {
    Object attachCompleter(Completer completer);
}
