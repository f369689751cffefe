/*
 * Continuation frame for LoopStage.iterate. A resume saves the input, sets resumeLabel's top bit
 * and re-enters iterate on body with this frame. The step and result fields carry values across
 * suspensions.
 */
package coroutine.resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableLoop extends ContinuationImpl {

    public final LoopStage body;

    public int resumeLabel;

    public LoopStage step;

    public Object input;

    public Object result;

    public ResumableLoop(final LoopStage body, final Continuation<Object> completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resumeLabel |= 0x80000000;
        return body.iterate(null, this);
    }
}
