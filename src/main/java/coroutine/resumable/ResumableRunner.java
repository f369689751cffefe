package coroutine.resumable;

import coroutine.base.ResumableBase;
import coroutine.core.Completion;
import coroutine.ref.ValueRef;

/**
 * Resumable frame for FilterClickListener.collectInto. It keeps the result and scope between
 * resumes.
 */
public final class ResumableRunner extends ResumableBase {

    public int resumeLabel;

    public Object result;

    public ValueRef scope;

    public ResumableRunner(final Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit flags re-entry, so collectInto continues from the saved label.
        this.resumeLabel |= 0x80000000;
        return FilterClickListener.collectInto(null, null, this);
    }
}
