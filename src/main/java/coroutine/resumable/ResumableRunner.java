/*
 * On resume, the new result is stored and resumeLabel gets its top bit set.
 * FlowCollectHelpers.collectInto is then re-entered with two null arguments and this frame, whose
 * scope field survives between calls.
 */
package coroutine.resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * Resumable frame for FlowCollectHelpers.collectInto. It keeps the result and scope between
 * resumes.
 */
public final class ResumableRunner extends ContinuationImpl {

    public int resumeLabel;

    public Object result;

    public Ref.ObjectRef scope;

    public ResumableRunner(final Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeLabel |= 0x80000000;
        return FlowCollectHelpers.collectInto(null, null, this);
    }
}
