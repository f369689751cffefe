// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (not in the pom): only library code uses it.
package futures;

/** Completes a future. */
public class Completer {
}
