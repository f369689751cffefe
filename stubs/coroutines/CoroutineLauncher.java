// Stand-in for kotlinx-coroutines' launch and CoroutineScope() builders under the renamed name coroutines.CoroutineLauncher; hands on to the real ones.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts coroutines. */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** launch(block) in scope; block is a suspend (CoroutineScope) -> Unit. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, Object block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** CoroutineScope(context) */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
