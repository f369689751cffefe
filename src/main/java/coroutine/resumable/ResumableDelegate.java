/*
 * Continuation frame for ForwardingStage.forward. A resume stores the result, sets resumeLabel's
 * top bit and calls forward on target again with this frame. The handler field stays available
 * between calls.
 */
package coroutine.resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableDelegate extends ContinuationImpl {

    public final ForwardingStage target;

    public int resumeLabel;

    public Object result;

    public ForwardingStage handler;

    public ResumableDelegate(final ForwardingStage target, final Continuation<Object> completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeLabel |= 0x80000000;
        return target.forward(null, this);
    }
}
