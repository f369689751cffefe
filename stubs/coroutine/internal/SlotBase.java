// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot (internal) under the renamed name coroutine.internal.SlotBase: only a library class uses it.
package coroutine.internal;

/** A collector slot of a shared flow. */
public abstract class SlotBase {
}
