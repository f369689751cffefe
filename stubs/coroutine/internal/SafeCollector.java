// Stand-in for kotlinx-coroutines' SafeCollector (internal): only a library coroutine frame uses it, as a field type.
package coroutine.internal;

/** A collector checked for the context it emits in. */
public class SafeCollector {
}
