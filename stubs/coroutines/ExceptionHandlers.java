// Stand-in for kotlinx-coroutines' handleCoroutineException under the renamed name coroutines.ExceptionHandlers; hands on to the real one.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Hands uncaught coroutine exceptions to the handler of a context. */
public final class ExceptionHandlers {

    private ExceptionHandlers() {
    }

    public static void handle(Throwable exception, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
