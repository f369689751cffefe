/*
 * A shared-flow slot whose state lives in the volatile _state field. The static stateUpdater reads
 * and swaps that field atomically from any thread, without locks.
 */
package coroutine.resumable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutine.internal.AbstractSharedFlowSlot;

public final class AtomicStateHolder extends AbstractSharedFlowSlot {

    private volatile Object _state;
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
}
