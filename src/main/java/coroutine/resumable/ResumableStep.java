/*
 * Continuation frame for the b method of J1_2. A resume saves the input, sets resumeLabel's top
 * bit and calls b on delegate with this frame. The stage and function fields persist between
 * calls.
 */
package coroutine.resumable;

import com.google.android.gms.internal.measurement.J1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableStep extends ContinuationImpl {

    public final J1_2 delegate;

    public int resumeLabel;

    public J1_2 stage;

    public SuspendFunction function;

    public Object input;

    public ResumableStep(final J1_2 delegate, final Continuation<Object> completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        this.resumeLabel |= 0x80000000;
        return this.delegate.b(null, this);
    }
}
