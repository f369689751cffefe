package coroutine.resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * Resumable frame for FlowCollectHelpers.collectSingle. It keeps the input, the next link and the
 * scope.
 */
public final class ResumableFlow extends ContinuationImpl {

    public int resumeLabel;

    public Object input;

    public FlowLink next;

    public Ref.ObjectRef scope;

    public ResumableFlow(final Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        // The top bit flags re-entry, so collectSingle resumes from the saved label.
        this.resumeLabel |= 0x80000000;
        return FlowCollectHelpers.collectSingle(null, this);
    }
}
