// Stand-in for kotlinx-coroutines' SafeCollector (internal) under the renamed name coroutine.internal.WrappedCollector: only a library coroutine frame uses it.
package coroutine.internal;

/** A collector checked for the context it emits in. */
public class WrappedCollector {
}
