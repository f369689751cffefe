package coroutine.resumable;

import coroutine.core.Completion;

/**
 * A function that takes one argument and a completion, and may suspend.
 */
public interface SuspendFunction {

    Object invokeWith(Object arg, Completion completion);
}
