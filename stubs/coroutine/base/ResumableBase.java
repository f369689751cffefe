// Stand-in for kotlin-stdlib's ContinuationImpl (base of compiled suspend frames) under the renamed name coroutine.base.ResumableBase; extends the real one.
package coroutine.base;

import coroutine.core.Completion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Base of the resumable frames of suspend functions. */
public abstract class ResumableBase extends ContinuationImpl implements Completion {

    public ResumableBase(Completion completion) {
        super(completion);
    }
}
