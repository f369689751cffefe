// Stand-in for a kotlinx-coroutines flow collector link (internal): only a library coroutine frame holds it.
package coroutine.resumable;

/** The next collector in a chain. */
public class FlowLink {
}
