/*
 * Continuation frame for a suspending call on ActionRouter. On resume it stores the result, sets
 * the top bit of resumeLabel and re-enters invokeBlock with this frame. The router can then read
 * the saved label and fields, such as continuation.
 */
package coroutine.resumable;

import app.router.ActionRouter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import coroutine.internal.SafeCollector;

public final class ResumableCall extends ContinuationImpl {

    public final ActionRouter delegate;

    public int resumeLabel;

    public Object result;

    public SafeCollector continuation;

    public ResumableCall(final ActionRouter delegate, final Continuation<Object> completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeLabel |= 0x80000000;
        return this.delegate.invokeBlock(null, this);
    }
}
