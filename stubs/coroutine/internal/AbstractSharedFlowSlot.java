// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot (internal, with abstract members the app's slot does not have): only a library class uses it.
package coroutine.internal;

/** A collector slot of a shared flow. */
public abstract class AbstractSharedFlowSlot {
}
