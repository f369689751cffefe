package coroutine.resumable;

import coroutine.core.Completion;

/**
 * A block that runs against a function and a completion, and may suspend.
 */
public interface SuspendBlock {

    Object invokeBlock(SuspendFunction suspendFunction, Completion completion);
}
