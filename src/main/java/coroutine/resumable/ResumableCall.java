package coroutine.resumable;

import app.router.ActionRouter;
import coroutine.base.ResumableBase;
import coroutine.core.Completion;
import coroutine.internal.WrappedCollector;

/**
 * Resumable frame for an ActionRouter block. It keeps the label and result so the block can pick
 * up where it stopped.
 */
public final class ResumableCall extends ResumableBase {

    public final ActionRouter delegate;

    public int resumeLabel;

    public Object result;

    public WrappedCollector continuation;

    public ResumableCall(final ActionRouter delegate, final Completion completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit on the label so the delegate knows it is resuming and not making a
        // fresh call.
        this.resumeLabel |= 0x80000000;
        return this.delegate.invokeBlock(null, this);
    }
}
