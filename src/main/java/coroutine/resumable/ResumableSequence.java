package coroutine.resumable;

import coroutine.base.ResumableBase;
import coroutine.core.Completion;
import coroutine.job.JobHandle;
import coroutine.state.SuspendState;

/**
 * Resumable frame for subscribing to a SharedState. It keeps the stage, function, slot state, job
 * and first value across suspensions.
 */
public final class ResumableSequence extends ResumableBase {

    public final SharedState sequence;

    public int resumeLabel;

    public SharedState stage;

    public SuspendFunction function;

    public Object input;

    public AtomicStateHolder state;

    public JobHandle value;

    public Object first;

    public ResumableSequence(final SharedState sequence, final Completion completion) {
        super(completion);
        this.sequence = sequence;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resumeLabel |= 0x80000000;
        // The return value of subscribe is dropped and this frame always reports suspended.
        this.sequence.subscribe(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
