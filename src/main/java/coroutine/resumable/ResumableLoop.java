package coroutine.resumable;

import coroutine.base.ResumableBase;
import coroutine.core.Completion;

/**
 * Resumable frame for a LoopStage. It keeps the current step, input and result between iterations
 * that suspend.
 */
public final class ResumableLoop extends ResumableBase {

    public final LoopStage body;

    public int resumeLabel;

    public LoopStage step;

    public Object input;

    public Object result;

    public ResumableLoop(final LoopStage body, final Completion completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        // The top bit marks a resume, so iterate continues the loop and does not restart it.
        this.resumeLabel |= 0x80000000;
        return body.iterate(null, this);
    }
}
