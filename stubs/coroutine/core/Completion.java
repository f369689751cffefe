// Stand-in for kotlin.coroutines.Continuation under the renamed name coroutine.core.Completion; extends the real one (kotlin-stdlib is served).
package coroutine.core;

import kotlin.coroutines.Continuation;

/** The continuation a suspended frame resumes. */
public interface Completion extends Continuation<Object> {
}
