/*
 * Continuation frame for SharedState.subscribe that keeps stage, function, state, a
 * DisposableHandle and a first value between resumes. A resume saves the input, sets resumeLabel's
 * top bit and calls subscribe on sequence with this frame.
 */
package coroutine.resumable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumableSequence extends ContinuationImpl {

    public final SharedState sequence;

    public int resumeLabel;

    public SharedState stage;

    public SuspendFunction function;

    public Object input;

    public AtomicStateHolder state;

    public DisposableHandle value;

    public Object first;

    public ResumableSequence(final SharedState sequence, final Continuation<Object> completion) {
        super(completion);
        this.sequence = sequence;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resumeLabel |= 0x80000000;
        this.sequence.subscribe(null, this);
        // The return value of subscribe is discarded, so this frame always reports suspension to
        // its caller.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
