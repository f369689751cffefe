package coroutine.resumable;

import kotlin.coroutines.Continuation;

/**
 * One-argument suspending function. invokeWith receives the argument and a continuation and
 * returns an Object.
 */
public interface SuspendFunction {

    Object invokeWith(Object arg, Continuation<Object> completion);
}
