package coroutine.resumable;

import coroutine.base.ResumableBase;
import coroutine.core.Completion;
import coroutine.ref.ValueRef;

/**
 * Resumable frame for FilterClickListener.collectSingle. It keeps the input, the next link and the
 * scope.
 */
public final class ResumableFlow extends ResumableBase {

    public int resumeLabel;

    public Object input;

    public FlowLink next;

    public ValueRef scope;

    public ResumableFlow(final Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        // The top bit flags re-entry, so collectSingle resumes from the saved label.
        this.resumeLabel |= 0x80000000;
        return FilterClickListener.collectSingle(null, this);
    }
}
