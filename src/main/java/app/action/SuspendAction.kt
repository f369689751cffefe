/*
 * Suspend function object whose invocation returns whatever host.repository.fetch() yields, typed
 * as Any.
 */
package app.action

import kotlinx.coroutines.CoroutineScope

internal class SuspendAction(private val host: MeasurementManagerFutures) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        host.repository.fetch()
}
